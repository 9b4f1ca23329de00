/*
 * Extends Pair with four more fields, giving six int fields in all.
 */
package app.layout;

public final class Sextet extends Pair {
    public int third, fourth, fifth, sixth;
}
