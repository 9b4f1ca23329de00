/*
 * Samples heap use on a schedule. start hands a CollectTask to a single-threaded scheduled
 * executor, each run calls buildSample, and non-null readings are appended to the samples queue.
 * buildSample stamps each reading with the session's start time plus elapsed time and records
 * total minus free runtime memory.
 */
package app.metrics;

import android.annotation.SuppressLint;

import app.message.Message;
import app.readings.MemoryReading;
import app.util.Numbers;
import app.util.SizeUnit;
import app.util.TimeReference;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import core.PerfLogger;

/**
 * Collector for gathering memory Utilization metrics.
 */
public final class MemoryCollector {
    public static final PerfLogger LOG = PerfLogger.getInstance();
    public final ScheduledExecutorService executor;
    /**
     * The queue is filled from the executor thread, and being concurrent it lets other threads
     * read it without extra locking.
     */
    public final ConcurrentLinkedQueue<MemoryReading> samples;
    public final Runtime runtime;
    public ScheduledFuture future;
    /**
     * Stays -1 until start records the requested interval.
     */
    public long intervalMs;

    /*
     * Creates an empty instance.
     */
    @SuppressLint("ThreadPoolCreation")
    public MemoryCollector() {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        Runtime runtime = Runtime.getRuntime();
        this.future = null;
        this.intervalMs = -1L;
        this.executor = executor;
        this.samples = new ConcurrentLinkedQueue<MemoryReading>();
        this.runtime = runtime;
    }

    /**
     * Schedules a memory sample every {@code intervalMs} milliseconds, starting immediately.
     *
     * @param intervalMs the sampling interval
     * @param session reference time for the sample timestamps
     */
    public final synchronized void start(long intervalMs, TimeReference session) {
        this.intervalMs = intervalMs;
        try {
            // The first run starts at once (delay 0), then one runs every intervalMs. If
            // intervalMs is zero or negative, scheduleAtFixedRate throws IllegalArgumentException,
            // and that exception is not caught here.
            this.future =
                executor.scheduleAtFixedRate(
                    new CollectTask(this, session),
                    0L, intervalMs, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            // If the executor refuses the task, for example after shutdown, only a warning is
            // logged and future keeps its earlier value.
            LOG.warning("Unable to start collecting Memory Metrics: " + e.getMessage());
        }
    }

    public final MemoryReading buildSample(
        TimeReference session) {
        if (session == null) {
            return null;
        }
        final long timestamp = session.startTime + session.elapsed();
        final Message.Builder builder = MemoryReading.newBuilder();
        // ensureMutable is called before each direct write to the builder's instance.
        builder.ensureMutable();
        MemoryReading.setTimestamp((MemoryReading) builder.instance, timestamp);
        // Used heap is total minus free runtime memory, converted through SizeUnit.BYTES and
        // reduced to an int by Numbers.clampToInt.
        final int memoryUsed =
            Numbers.clampToInt(
                SizeUnit.BYTES.convert(
                    (runtime.totalMemory() - runtime.freeMemory())));
        builder.ensureMutable();
        MemoryReading.setMemoryUsed((MemoryReading) builder.instance, memoryUsed);
        return (MemoryReading) builder.build();
    }
}
