package parser;

import data.DataValue;

import exceptions.ParseException2;

public final class NumberUtils {
    /**
     * The value's text as a number; text that is no number throws ParseException2.
     */
    public static float asNumber(DataValue value) throws ParseException2 {
        try {
            return Float.parseFloat(value.text.trim());
        } catch (NumberFormatException e) {
            throw new ParseException2("Not a number: " + value.text);
        }
    }
}
