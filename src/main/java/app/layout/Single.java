/*
 * Value holder carrying a single public int field named value.
 */
package app.layout;

import app.values.ValueHolder;

public final class Single implements ValueHolder {
    public int value;
}
