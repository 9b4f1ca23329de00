package app.util;

/**
 * Units of storage size; convert gives kilobytes.
 */
public enum SizeUnit {
    BYTES(1L), KILOBYTES(1024L), MEGABYTES(1024L * 1024L);

    public final long bytes;

    SizeUnit(long bytes) {
        this.bytes = bytes;
    }

    /**
     * The amount, in this unit, as whole kilobytes.
     */
    public final long convert(long amount) {
        // Rounds down, so 1500 BYTES gives 1 and 1023 BYTES gives 0; amount * bytes can overflow.
        return amount * bytes / 1024L;
    }
}
