package com.torreza.speaktotorchlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.cynero.Utils.ClapDetectService;
import com.globalcoporation.speaktotorchlight.R;

import helper.PrefsHelper2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;

/** Clap hub. */
@RunWith(RobolectricTestRunner.class)
public class SoundAndTourchActivityTest {

    @Test
    public void tappingTheAnimalTurnsClapDetectionOnAndOff() {
        Application app = TorchTestSupport.app();
        SoundAndTourchActivity activity = Robolectric.buildActivity(SoundAndTourchActivity.class).setup().get();
        // 200 ms lets the screen's posted status update run before the label is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        TextView state = activity.findViewById(R.id.tvTapToActive);
        assertEquals(app.getString(R.string.tab_to_active), state.getText().toString());

        activity.findViewById(R.id.ivAddLink).performClick();
        // The first tap enables clap detection: the flag is saved and the service is started.
        assertTrue(PrefsHelper2.getBoolean(app, "application_enable", false));
        assertEquals(ClapDetectService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(app.getString(R.string.tab_to_inactive), state.getText().toString());

        // A started service is not listed as running here, so it is added by hand before the
        // second tap, which stops it.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, ClapDetectService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        activity.findViewById(R.id.ivAddLink).performClick();
        assertFalse(PrefsHelper2.getBoolean(app, "application_enable", true));
        assertEquals(ClapDetectService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The label only flips back after the looper moves on, just as it did after the first tap.
        assertEquals(app.getString(R.string.tab_to_active), state.getText().toString());
    }

    @Test
    public void rowsOpenPickerSensitivityAndBlinkTiming() {
        SoundAndTourchActivity activity = Robolectric.buildActivity(SoundAndTourchActivity.class).setup().get();
        // Each click queues one intent and the next read takes it off, so clicks and checks stay
        // paired in order.
        activity.findViewById(R.id.rlSound).performClick();
        assertEquals(SoundActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.loClickHere).performClick();
        assertEquals(SoundSensitivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.rlFlashLight).performClick();
        assertEquals(TourchSekbarActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.ivBack).performClick();
        // Back's start only shows once the main looper has been idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StartingAppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
