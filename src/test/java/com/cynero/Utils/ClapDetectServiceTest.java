package com.cynero.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.globalcoporation.speaktotorchlight.R;
import com.torreza.speaktotorchlight.TorchTestSupport;

import helper.PrefsHelper2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** Clap detection service: listening, the alert and its stop. */
@RunWith(RobolectricTestRunner.class)
public class ClapDetectServiceTest {

    /** Microphone: `claps` short loud bursts 0.3 s apart, silence around them. */
    static final class Claps implements ShadowAudioRecord.AudioRecordSource {
        private final int claps;
        /**
         * Counts every sample handed out. It is guarded by this object, because the service reads
         * on its own thread while the test polls.
         */
        private long read;

        Claps(int claps) {
            this.claps = claps;
        }

        @Override
        public synchronized int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
            for (int i = 0; i < size; i++, read++) {
                long slot = read / 6615; // 0.3 s at 22050 Hz
                // Slot 0 stays silent, so the first burst starts at 0.3 s. Each burst is the first
                // 500 samples of its slot, about 23 ms. With claps = 2, bursts start at samples
                // 6615 and 13230.
                boolean burst = slot >= 1 && slot <= claps && read % 6615 < 500;
                // Alternating ±30000 keeps the level near full scale while the mean stays zero.
                buffer[offset + i] = (short) (burst ? (i % 2 == 0 ? 30000 : -30000) : 0);
            }
            return size;
        }

        /** Waits until two seconds of sound were read. */
        void awaitTwoSeconds() throws InterruptedException {
            // Gives up after 20 s so the test cannot hang. On timeout it returns without failing,
            // and the assertions that follow decide.
            long until = System.currentTimeMillis() + 20000;
            while (System.currentTimeMillis() < until) {
                synchronized (this) {
                    // 44100 samples is 2 s at 22050 Hz, well past the last burst.
                    if (read > 44100) {
                        return;
                    }
                }
                Thread.sleep(10);
            }
        }
    }

    @After
    public void clearMicrophone() {
        // The source is static on ShadowAudioRecord. Clearing it keeps one test's claps out of the
        // next.
        ShadowAudioRecord.clearSource();
    }

    /**
     * Detection runs off the main thread and posts to the main looper. This waits up to 20 s for
     * that post, then runs it.
     */
    private static void waitForMainLooperTask() throws InterruptedException {
        long until = System.currentTimeMillis() + 20000;
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < until) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void twoClapsPlayTheAnimalSoundAndBlinkTheTorch() throws Exception {
        Application app = TorchTestSupport.app();
        TorchTestSupport.addCamera();
        TorchTestSupport.playable("dog_30");
        PrefsHelper2.putString(app, "SET_CLAP", app.getString(R.string._2_clap));
        PrefsHelper2.putString(app, "SET_SOUND_SECOND", "5s");
        PrefsHelper2.putString(app, "SET_MUSIC_ANIMAL", "dog_30");
        ShadowAudioRecord.setSource(new Claps(2));

        ServiceController<ClapDetectService> controller = Robolectric.buildService(ClapDetectService.class, new Intent()).create().startCommand(0, 1);
        ClapDetectService service = controller.get();
        // The foreground notification id and channel id are fixed values in the service.
        assertEquals(101660, shadowOf(service).getLastForegroundNotificationId());
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel("com.globalcoporation.speaktotorchlight"));
        // The count of 2 comes from the SET_CLAP text for two claps.
        assertEquals(2, service.clapCount);

        waitForMainLooperTask();
        assertTrue(service.isPlayingSound);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(service.mediaPlayer).getState());
        Intent flashlight = shadowOf(app).getNextStartedService();
        assertEquals(FlashlightService.class.getName(), flashlight.getComponent().getClassName());

        // "5s" stops playback after five seconds. The two further seconds let the service clear
        // its playing flag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(service.mediaPlayer).getState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(service.isPlayingSound);
        controller.destroy();
    }

    @Test
    public void oneClapIsNotEnoughForTwo() throws Exception {
        Application app = TorchTestSupport.app();
        PrefsHelper2.putString(app, "SET_CLAP", app.getString(R.string._2_clap));
        Claps oneClap = new Claps(1);
        ShadowAudioRecord.setSource(oneClap);
        ServiceController<ClapDetectService> controller = Robolectric.buildService(ClapDetectService.class, new Intent()).create().startCommand(0, 1);
        // Lets more than 2 s of audio be read, so a second clap would have had time to register
        // before the checks run.
        oneClap.awaitTwoSeconds();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(controller.get().isPlayingSound);
        assertNull(shadowOf(app).getNextStartedService());
        controller.destroy();
    }

    @Test
    public void sensitivityAndAlertTimeRulesAndAMissingSound() {
        Application app = TorchTestSupport.app();
        PrefsHelper2.putString(app, "SET_SENSITIVITY", "20x");
        PrefsHelper2.putString(app, "SET_SOUND_SECOND", app.getString(R.string.never_turn_off));
        PrefsHelper2.putString(app, "SET_MUSIC_ANIMAL", "no_such_sound");
        ServiceController<ClapDetectService> controller = Robolectric.buildService(ClapDetectService.class, new Intent()).create().startCommand(0, 1);
        ClapDetectService service = controller.get();
        // "20x" gives a threshold of 20. "Never turn off" becomes 3500000 ms. With no SET_CLAP
        // saved, the count is 3.
        assertEquals(20, service.clapThreshold, 0);
        assertEquals(2100, service.clapFrequencyWindow, 0);
        assertEquals(3500000, service.soundDurationMillis);
        assertEquals(3, service.clapCount);
        service.playMusicAnimal();
        // An unknown sound name leaves no player instead of throwing.
        assertNull(service.mediaPlayer);
        controller.destroy();
    }
}
