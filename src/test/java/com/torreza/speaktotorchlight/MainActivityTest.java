package com.torreza.speaktotorchlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.camera2.CameraManager;
import android.media.MediaRecorder;
import android.os.Looper;
import android.view.WindowManager;

import com.globalcoporation.speaktotorchlight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowPowerManager;

import java.time.Duration;

/** Speak/clap-to-torch screen and its help screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** A microphone peak the app's sound meter reads (MediaRecorder reads 0 here); a read resets it, as on a phone. */
    static final class LoudRecorder extends MediaRecorder {
        /**
         * The test sets the peak before a meter tick. A read clears it, so each value counts for
         * one read only.
         */
        int peak;

        @Override
        public int getMaxAmplitude() {
            int read = peak;
            peak = 0;
            return read;
        }
    }

    @Test
    public void loudSoundTogglesTorchAndShowsLevel() {
        CameraManager cameraManager = TorchTestSupport.addCamera();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertTrue(((AnimationDrawable) activity.policeScreenText.getBackground()).isRunning());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        LoudRecorder recorder = new LoudRecorder();
        // The recorder is swapped in after setup, so the meter's next reads see this fake and not
        // the framework recorder.
        activity.soundMeter.recorder = recorder;
        recorder.peak = 4000; // 2.0: below the threshold 8
        // This advances the paused main looper's clock so the meter's scheduled reads run. After
        // the first read the peak is 0 again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(TorchTestSupport.torchOn(cameraManager));
        // levelCount equals the reading, 2 here, and it is 10 after the loud peak below.
        assertEquals(2, activity.soundLevelView.levelCount);

        recorder.peak = 20000; // 10.0: loud
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(TorchTestSupport.torchOn(cameraManager));
        assertEquals(10, activity.soundLevelView.levelCount);
        // activeLevel stays at the threshold 8 while levelCount shows the full 10.
        assertEquals(8, activity.soundLevelView.activeLevel);

        controller.pause();
        // Pause must release the wake lock that was held since setup.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void pauseFreesTheMicrophoneWhenStopFails() {
        TorchTestSupport.addCamera();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MediaRecorder recorder = new MediaRecorder() {
            @Override
            public void stop() {
                throw new RuntimeException("stop failed"); // a phone's answer when no audio came in yet
            }
        };
        controller.get().soundMeter.recorder = recorder;
        // Even though stop() throws, pause must still release and drop the recorder. Otherwise the
        // microphone would stay held.
        controller.pause();
        assertNull(controller.get().soundMeter.recorder);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
    }

    @Test
    public void helpTorchIconAndBackOpenTheirScreens() {
        TorchTestSupport.addCamera();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.ivHelp).performClick();
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(HitMainActivity.class.getName(), help.getComponent().getClassName());

        HitMainActivity hit = Robolectric.buildActivity(HitMainActivity.class, help).setup().get();
        hit.findViewById(R.id.ivBack).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(hit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(hit.isFinishing());

        // The icon must be visible on screen, not just clickable, before its click is checked.
        assertTrue(activity.findViewById(R.id.ivTourch).getGlobalVisibleRect(new Rect()));
        activity.findViewById(R.id.ivTourch).performClick();
        assertEquals(TourchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A fresh screen is used so Back is tested apart from the clicks above.
        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        other.onBackPressed();
        // Idling runs any work Back posts to the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StartingAppActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
    }
}
