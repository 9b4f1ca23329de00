// Stand-in for TarsosDSP's PercussionOnsetDetector: a buffer whose peak rises to at least
// `threshold` percent of full scale, after a quieter buffer, is one onset (a clap).
package t2;

import r2.SoundDispatcher;

public final class ThresholdDetector implements SoundDispatcher.Processor {
    private final OnsetHandler handler;
    private final double threshold;
    private boolean loud;

    public ThresholdDetector(OnsetHandler handler, double threshold) {
        this.handler = handler;
        this.threshold = threshold;
    }

    @Override
    public void process(short[] buffer, int length, double timeSeconds) {
        int peak = 0;
        for (int i = 0; i < length; i++) {
            peak = Math.max(peak, Math.abs(buffer[i]));
        }
        // Peak level only; TarsosDSP's percussion detector compares spectra instead.
        double level = peak * 100.0 / 32768;
        if (level >= threshold && !loud) {
            handler.handleOnset(timeSeconds, level);
        }
        loud = level >= threshold;
    }
}
