package com.torreza.speaktotorchlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cynero.Utils.FlashlightService;
import com.globalcoporation.speaktotorchlight.R;

import helper.PrefsHelper2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Locale;

/** Blink timing screen. */
@RunWith(RobolectricTestRunner.class)
public class TourchSekbarActivityTest {
    private Locale locale;

    /**
     * Pinned to US so the delays format with a dot, as in "0.5s", and never with a comma.
     */
    @Before
    public void pinLocale() {
        locale = Locale.getDefault();
        Locale.setDefault(Locale.US);
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void seekBarsSetDelaysAndTestStartsAndStopsBlinking() {
        Application app = TorchTestSupport.app();
        TourchSekbarActivity activity = Robolectric.buildActivity(TourchSekbarActivity.class).setup().get();
        TextView onValue = activity.findViewById(R.id.tvValueOn);
        // Progress is in milliseconds and shown in seconds: the default of 200 shows 0.2s, 500
        // shows 0.5s and 1200 shows 1.2s.
        assertEquals("0.2s", onValue.getText().toString());
        ((SeekBar) activity.findViewById(R.id.sbLightOn)).setProgress(500);
        ((SeekBar) activity.findViewById(R.id.sbLightOff)).setProgress(1200);
        assertEquals("0.5s", onValue.getText().toString());
        assertEquals("1.2s", ((TextView) activity.findViewById(R.id.tvValueOff)).getText().toString());
        // The on delay is already stored under "on_demo" after the bar moves; the off delay is
        // checked only after Done.
        assertEquals(500, PrefsHelper2.getInt(app, "on_demo", 0));

        TextView test = activity.findViewById(R.id.tvTest);
        activity.findViewById(R.id.llTest).performClick();
        assertEquals(FlashlightService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(app.getString(R.string.stop), test.getText().toString());
        // The bars are locked while blinking runs.
        assertFalse(activity.lightOnSeekBar.isEnabled());

        // Lists the service as running, so the second tap takes the stop path.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, FlashlightService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        activity.findViewById(R.id.llTest).performClick();
        assertEquals(FlashlightService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(app.getString(R.string.test), test.getText().toString());
        assertTrue(activity.lightOnSeekBar.isEnabled());

        // Done stores the off delay under "off_demo", opens the sound-and-torch screen and
        // finishes.
        activity.findViewById(R.id.ivDone).performClick();
        assertEquals(SoundAndTourchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1200, PrefsHelper2.getInt(app, "off_demo", 0));
        assertTrue(activity.isFinishing());
    }
}
