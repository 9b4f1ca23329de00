/*
 * Releases a MediaPlayer as soon as its playback completes, so that player cannot be played again.
 */
package com.torreza.speaktotorchlight;

import android.media.MediaPlayer;

public final class MediaPlayerReleaseListener implements MediaPlayer.OnCompletionListener {

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.release();
    }
}
