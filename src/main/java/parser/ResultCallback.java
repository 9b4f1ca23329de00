package parser;

import data.DataValue;

import exceptions.ParseException2;

public interface ResultCallback {
    Object scale(DataValue value, float factor) throws ParseException2;
}
