package ib;

import com.cynero.Utils.ClapDetectService;

/** Runs a while after an alert stopped: claps are listened for again. */
public final class DelayedStopTask implements Runnable {
    public final ClapDetectService service;

    public DelayedStopTask(ClapDetectService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        // Clearing the flag also stops MusicCompletionListener from restarting the sound.
        service.isPlayingSound = false;
    }
}
