// Stand-in for the clock of Firebase Performance merged into core.VoiceSearchHelper.
package metrics;

public interface MetricListener {
    long currentTimeMicros();
}
