package util;

import java.util.Locale;

/**
 * The calculator's arithmetic (+ - * / with the usual precedence, brackets, unary minus) and the
 * flags the calculator screens share: voiceMode (the screen takes spoken input) and selectionMode
 * (the history list shows its checkboxes).
 */
public final class ExpressionEvaluator {
    public static boolean voiceMode;
    public static boolean selectionMode;

    private final String text;
    private int pos;

    private ExpressionEvaluator(String text) {
        this.text = text;
    }

    /** Turns spoken words into symbols: "12 plus 5 times 3" becomes "12+5*3". */
    public static String fromSpeech(String spoken) {
        String s = " " + spoken.toLowerCase(Locale.US).replace("×", " * ").replace("÷", " / ") + " ";
        // Longer phrases come first, so "multiplied by" becomes "*" before "by" alone can turn
        // into "/".
        String[][] words = {{"multiplied by", "*"}, {"divided by", "/"}, {"times", "*"}, {"into", "*"},
                {"x", "*"}, {"over", "/"}, {"by", "/"}, {"plus", "+"}, {"minus", "-"}};
        for (String[] w : words) {
            s = s.replace(" " + w[0] + " ", " " + w[1] + " ");
        }
        return s.replace(" ", "");
    }

    /** The value of the expression; IllegalArgumentException when it is not a valid expression. */
    public static double evaluate(String expression) {
        ExpressionEvaluator p = new ExpressionEvaluator(expression.replace(" ", ""));
        double value = p.sum();
        // Leftover text, as in "2)3", means parsing stopped early, so the whole expression is
        // rejected.
        if (p.pos != p.text.length()) {
            throw new IllegalArgumentException("Bad expression: " + expression);
        }
        return value;
    }

    /** The result as the display shows it: whole numbers without ".0". */
    public static String format(double value) {
        // 4.0 prints "4" and 2.5 stays "2.5". NaN fails the equality and infinities are excluded,
        // so both keep their text.
        if (value == Math.rint(value) && !Double.isInfinite(value)) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }

    private double sum() {
        double value = product();
        while (pos < text.length() && (text.charAt(pos) == '+' || text.charAt(pos) == '-')) {
            // Operators apply left to right: "8-3-2" is (8-3)-2 = 3.
            value = text.charAt(pos++) == '+' ? value + product() : value - product();
        }
        return value;
    }

    private double product() {
        double value = factor();
        while (pos < text.length() && (text.charAt(pos) == '*' || text.charAt(pos) == '/')) {
            value = text.charAt(pos++) == '*' ? value * factor() : value / factor();
        }
        return value;
    }

    private double factor() {
        if (pos < text.length() && text.charAt(pos) == '-') {
            pos++;
            // The recursion allows "--2" = 2. The minus binds tighter than "*", so "-2*3" is
            // (-2)*3.
            return -factor();
        }
        if (pos < text.length() && text.charAt(pos) == '(') {
            pos++;
            double value = sum();
            if (pos >= text.length() || text.charAt(pos++) != ')') {
                throw new IllegalArgumentException("Missing ) in " + text);
            }
            return value;
        }
        int start = pos;
        // Both "1.2.3" and an empty run, as after "2+", fail parseDouble and become
        // IllegalArgumentException.
        while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
            pos++;
        }
        try {
            return Double.parseDouble(text.substring(start, pos));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Bad number at " + start + " in " + text);
        }
    }
}
