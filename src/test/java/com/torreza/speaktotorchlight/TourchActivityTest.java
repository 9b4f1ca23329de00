package com.torreza.speaktotorchlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.globalcoporation.speaktotorchlight.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Torch switch screen. */
@RunWith(RobolectricTestRunner.class)
public class TourchActivityTest {

    /**
     * These statics outlive an activity, so each one goes back to its default after every test,
     * sound switched on included.
     */
    @After
    public void resetStatics() {
        TorchState.torchOn = false;
        TorchState.skipCameraInit = false;
        TorchState.toggleSoundOn = true;
        TourchActivity.exiting = false;
        MyWidgetIntentReceiver.torchOn = false;
        MediaPlayerHolder.player = null;
    }

    /**
     * Sends a down and an up 50 ms apart at (10, 10), which reaches the view's touch handling that
     * performClick would skip.
     */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /**
     * Waits up to 20 seconds, then fails if the thread is still running.
     */
    private static void waitFor(Thread thread) throws InterruptedException {
        thread.join(20000);
        assertFalse(thread.isAlive());
    }

    @Test
    public void switchKeepsTorchOnWithSoundAndOffStopsIt() throws Exception {
        CameraManager cameraManager = TorchTestSupport.addCamera();
        TorchTestSupport.playable("sound_toggle");
        TourchActivity activity = Robolectric.buildActivity(TourchActivity.class).setup().get();

        tap(activity.layoutSlider);
        assertTrue(activity.switchView.on);
        assertTrue(TorchState.torchOn);
        assertEquals(R.drawable.switch_bg_on, shadowOf(activity.layoutSlider.getBackground()).getCreatedFromResId());
        // The toggle sound plays because playable registered it and toggleSoundOn is on by
        // default.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(MediaPlayerHolder.player).getState());
        // The torch is switched on from a worker thread, so this polls for up to 20 seconds.
        long until = System.currentTimeMillis() + 20000;
        while (!TorchTestSupport.torchOn(cameraManager) && System.currentTimeMillis() < until) {
            Thread.sleep(10);
        }
        assertTrue(TorchTestSupport.torchOn(cameraManager));

        tap(activity.layoutSlider);
        assertFalse(activity.switchView.on);
        waitFor(activity.flashlightThread);
        // Runs the UI updates the worker posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(TorchTestSupport.torchOn(cameraManager));
        assertEquals(R.drawable.switch_bg_off, shadowOf(activity.layoutSlider.getBackground()).getCreatedFromResId());
    }

    @Test
    public void backRefreshesWidgetTurnsTorchOffAndReturns() throws Exception {
        CameraManager cameraManager = TorchTestSupport.addCamera();
        TourchActivity activity = Robolectric.buildActivity(TourchActivity.class).setup().get();
        // Set after setup and before the switch changes, so this switch is silent.
        TorchState.toggleSoundOn = false; // no toggle sound
        // Calls the listener directly instead of sending a touch.
        activity.switchView.listener.onSwitchChanged(true);
        // Waits for the worker to start, so the stop sent by back is not undone when the worker
        // clears its flag.
        while (!activity.flashlightWorker.running) {
            Thread.sleep(5); // the worker clears its stop flag when it starts
        }
        activity.onBackPressed();
        waitFor(activity.flashlightThread);
        shadowOf(Looper.getMainLooper()).idle();

        boolean widgetTold = false;
        for (Intent broadcast : shadowOf(TorchTestSupport.app()).getBroadcastIntents()) {
            // The widget counts as told only by a FLASHLIGHT broadcast with isFromActivity set to
            // true.
            widgetTold |= "FLASHLIGHT".equals(broadcast.getAction()) && broadcast.getBooleanExtra("isFromActivity", false);
        }
        assertTrue(widgetTold);
        assertFalse(TorchTestSupport.torchOn(cameraManager));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
