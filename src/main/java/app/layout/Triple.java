/*
 * Value holder carrying three public int fields, first through third.
 */
package app.layout;

import app.values.ValueHolder;

public final class Triple implements ValueHolder {
    public int first, second, third;
}
