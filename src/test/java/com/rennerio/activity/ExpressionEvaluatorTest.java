package com.rennerio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import util.ExpressionEvaluator;

/** The calculator's arithmetic rules. */
public class ExpressionEvaluatorTest {
    @Test
    public void multiplicationAndDivisionBindTighterThanAdditionAndSubtraction() {
        assertEquals(27.0, ExpressionEvaluator.evaluate("12+5*3"), 0);
        assertEquals(8.0, ExpressionEvaluator.evaluate("10-4/2"), 0);
        // Equal precedence groups from the left: (8-4)-3 = 1, not 8-(4-3) = 7.
        assertEquals(1.0, ExpressionEvaluator.evaluate("8-4-3"), 0);
        // Likewise (8/4)/2 = 1, not 8/(4/2) = 4.
        assertEquals(1.0, ExpressionEvaluator.evaluate("8/4/2"), 0);
        assertEquals(51.0, ExpressionEvaluator.evaluate("(12+5)*3"), 0);
        // A leading minus is accepted, and division is not integer division: -5/2 = -2.5.
        assertEquals(-2.5, ExpressionEvaluator.evaluate("-5/2"), 0);
        // Whole results drop the ".0".
        assertEquals("27", ExpressionEvaluator.format(27.0));
        assertEquals("2.5", ExpressionEvaluator.format(2.5));
    }

    @Test
    public void spokenOperatorsBecomeSymbols() {
        assertEquals("12+5*3", ExpressionEvaluator.fromSpeech("12 plus 5 times 3"));
        assertEquals("20/4-1", ExpressionEvaluator.fromSpeech("20 divided by 4 minus 1"));
        // A bare "x" is read as multiplication.
        assertEquals("6*7", ExpressionEvaluator.fromSpeech("6 x 7"));
        assertEquals("25+25", ExpressionEvaluator.fromSpeech("25 + 25"));
    }

    @Test
    public void badExpressionsAreRefused() {
        // Each of these must throw IllegalArgumentException: a trailing or doubled operator,
        // unbalanced brackets, words and a number with two points.
        for (String bad : new String[]{"", "12+", "5**3", "(1+2", "1+2)", "twelve", "1.2.3"}) {
            assertThrows(bad, IllegalArgumentException.class, () -> ExpressionEvaluator.evaluate(bad));
        }
    }
}
