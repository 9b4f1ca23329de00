package ib;

import android.media.MediaPlayer;

import com.cynero.Utils.ClapDetectService;

/** A sound file that ended plays again while the alert lasts. */
public final class MusicCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ClapDetectService service;

    public MusicCompletionListener(ClapDetectService service) {
        this.service = service;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Restarts only while the alert lasts; once the flag is false, playback simply ends.
        if (service.isPlayingSound) {
            mediaPlayer.start();
        }
    }
}
