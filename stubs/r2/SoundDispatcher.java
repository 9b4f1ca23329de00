// Stand-in for TarsosDSP's AudioDispatcher (audio-onset library, not served here): reads 16-bit
// mono buffers from an AudioRecord and hands each to its processors until stopped.
package r2;

import android.media.AudioRecord;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SoundDispatcher implements Runnable {
    /** One step of the audio chain (TarsosDSP's AudioProcessor). */
    public interface Processor {
        void process(short[] buffer, int length, double timeSeconds);
    }

    private final AudioRecord record;
    private final int bufferSize;
    private final int sampleRate;
    private final List<Processor> processors = new CopyOnWriteArrayList<>();
    private volatile boolean stopped;

    public SoundDispatcher(AudioRecord record, int bufferSize, int sampleRate) {
        this.record = record;
        this.bufferSize = bufferSize;
        this.sampleRate = sampleRate;
    }

    public void addProcessor(Processor processor) {
        processors.add(processor);
    }

    @Override
    public void run() {
        short[] buffer = new short[bufferSize];
        long samples = 0;
        record.startRecording();
        while (!stopped) {
            // Buffers go on whole, never overlapping, unlike TarsosDSP's dispatcher, which can
            // overlap them.
            int read = record.read(buffer, 0, bufferSize);
            if (read <= 0) {
                break;
            }
            for (Processor processor : processors) {
                processor.process(buffer, read, samples / (double) sampleRate);
            }
            samples += read;
        }
        record.stop();
        record.release();
    }

    public void stop() {
        stopped = true;
    }
}
