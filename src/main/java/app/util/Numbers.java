package app.util;

public final class Numbers {
    /**
     * The long as an int, clamped to Integer.MIN_VALUE..Integer.MAX_VALUE.
     */
    public static int clampToInt(long value) {
        // Example: 3_000_000_000L gives 2147483647 and -3_000_000_000L gives -2147483648.
        return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, value));
    }
}
