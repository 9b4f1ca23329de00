// Stand-in for the (shrunk) callback that the audio library's sound-event detector reports to;
// see u2.SoundEventDetector.
package u9;

import android.content.Context;

public final class PreferenceHelper {
    public PreferenceHelper(Context context) {
    }
}
