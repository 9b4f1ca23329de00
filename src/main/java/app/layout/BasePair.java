/*
 * Value holder with two public int fields, first and second, which Triplet extends.
 */
package app.layout;

import app.values.ValueHolder;

public class BasePair implements ValueHolder {
    public int first, second;
}
