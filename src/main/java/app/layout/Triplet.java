/*
 * Extends BasePair with third, giving three int fields in all.
 */
package app.layout;

public final class Triplet extends BasePair {
    public int third;
}
