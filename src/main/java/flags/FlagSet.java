package flags;

/**
 * A set of flags as bits.
 */
public final class FlagSet {
    public long bits;

    public long value() {
        return bits;
    }
}
