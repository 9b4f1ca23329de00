package parser;

import data.DataValue;

import exceptions.ParseException;

public interface ResultCallback {
    /**
     * Implementations may throw ParseException when the value's text is no number.
     */
    Object scale(DataValue value, float factor) throws ParseException;
}
