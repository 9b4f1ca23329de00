// Stand-in for the audio library's general sound-event detector. ClapDetectService uses it only
// when "CLAP_HOME" is false, which nothing writes, so it detects nothing.
package u2;

import r2.SoundDispatcher;
import u9.PreferenceHelper;

public final class SoundEventDetector implements SoundDispatcher.Processor {
    public SoundEventDetector(PreferenceHelper handler) {
    }

    @Override
    public void process(short[] buffer, int length, double timeSeconds) {
    }
}
