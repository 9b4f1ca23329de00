package metrics;

public interface MetricListener {
    /**
     * Gives a clock reading in microseconds.
     */
    long currentTimeMicros();
}
