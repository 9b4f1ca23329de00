/*
 * Value holder carrying two public int fields, x and y.
 */
package app.layout;

import app.values.ValueHolder;

public final class Coordinates implements ValueHolder {
    public int x, y;
}
