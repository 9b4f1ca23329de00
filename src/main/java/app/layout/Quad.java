/*
 * Extends Pair with third and fourth, giving four int fields in all.
 */
package app.layout;

public final class Quad extends Pair {
    public int third, fourth;
}
