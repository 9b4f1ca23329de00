/*
 * Value holder with two public int fields, which Quad and Sextet extend.
 */
package app.layout;

import app.values.ValueHolder;

public class Pair implements ValueHolder {
    public int first, second;
}
