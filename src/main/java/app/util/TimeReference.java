package app.util;

/**
 * A start time in microseconds since the epoch, with the time elapsed since it was taken.
 */
public final class TimeReference {
    public final long startTime;
    public final long startNanos;

    public TimeReference() {
        // The wall clock sets only the start; elapsed uses nanoTime, so clock changes do not
        // affect it.
        this.startTime = System.currentTimeMillis() * 1000L;
        this.startNanos = System.nanoTime();
    }

    /**
     * Microseconds since this reference was taken.
     */
    public final long elapsed() {
        // Truncates: 1999 ns gives 1 microsecond.
        return (System.nanoTime() - startNanos) / 1000L;
    }
}
