package ib;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.cynero.Utils.ClapDetectService;
import com.cynero.Utils.FlashlightService;

import t2.OnsetHandler;

/**
 * Counts claps: when service.clapCount claps fall within service.clapFrequencyWindow ms, the
 * alert starts on the main thread (animal sound, blinking torch) for service.soundDurationMillis.
 */
public final class ClapHandler implements OnsetHandler, Runnable {
    public final ClapDetectService service;
    /**
     * Claps counted since firstClapTime; reset to zero once an alert is triggered.
     */
    public int claps;
    /**
     * Onset time in seconds, as handleOnset receives it.
     */
    public double firstClapTime;

    public ClapHandler(ClapDetectService service) {
        this.service = service;
    }

    @Override
    public final void handleOnset(double time, double salience) {
        // time is in seconds and the window in ms. Example: first clap at 1.0 s, window 1500 ms,
        // clap at 2.2 s gives 1200 ms, so it still counts.
        if (claps == 0 || (time - firstClapTime) * 1000 > service.clapFrequencyWindow) {
            claps = 0;
            firstClapTime = time;
        }
        claps++;
        if (claps >= service.clapCount) {
            claps = 0;
            // Posted to the main thread; run checks isPlayingSound again, so a burst during an
            // alert is dropped.
            new Handler(Looper.getMainLooper()).post(this);
        }
    }

    @Override
    public final void run() {
        if (service.isPlayingSound) {
            return;
        }
        // Set before playing, so further posts return early until the flag is cleared.
        service.isPlayingSound = true;
        service.playMusicAnimal();
        service.startService(new Intent(service, FlashlightService.class));
        new Handler(Looper.getMainLooper()).postDelayed(() -> ClapDetectService.stopAlert(service),
                service.soundDurationMillis);
    }
}
