/*
 * Holds one MediaPlayer in a static field, shared by all code in the process.
 */
package com.torreza.speaktotorchlight;

import android.media.MediaPlayer;

public final class MediaPlayerHolder {
    public static MediaPlayer player = null;
}
