/*
 * Runnable that builds one memory sample for the given time reference through its collector and
 * appends it to the collector's sample queue.
 */
package app.metrics;

import app.readings.MemoryReading;
import app.util.TimeReference;

public final class CollectTask implements Runnable {
    public final TimeReference sample;
    public final MemoryCollector collector;

    public CollectTask(MemoryCollector collector, TimeReference sample) {
        this.collector = collector;
        this.sample = sample;
    }

    @Override
    public final void run() {
        final MemoryCollector collector = this.collector;
        final MemoryReading sample = collector.buildSample(this.sample);
        // buildSample returns null when the time reference is null, and then nothing is queued.
        if (sample != null) {
            collector.samples.add(sample);
        }
    }
}
