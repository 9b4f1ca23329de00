package parser;

import data.DataValue;

import exceptions.ParseException;

public final class NumberUtils {
    /**
     * The value's text as a number; text that is no number throws ParseException.
     */
    public static float asNumber(DataValue value) throws ParseException {
        try {
            // Surrounding spaces are ignored: " 2.5 " gives 2.5. The message keeps the untrimmed
            // text.
            return Float.parseFloat(value.text.trim());
        } catch (NumberFormatException e) {
            throw new ParseException("Not a number: " + value.text);
        }
    }
}
