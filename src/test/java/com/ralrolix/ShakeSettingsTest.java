package com.ralrolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 3: the threshold seek bar and the vibrate switch, and Back to the Shake Light screen. */
@RunWith(RobolectricTestRunner.class)
public class ShakeSettingsTest extends ShakeTestBase {

    @Test
    public void thresholdAndVibrateAreSavedAndReadBackByBothSides() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // With no saved threshold, the seek bar shows 10.
        assertEquals(10, settings.thresholdSeekBar.getProgress());
        settings.thresholdSeekBar.setProgress(27);
        // The threshold is stored as a string, so every reader has to parse it.
        assertEquals("27", prefs.getString("prf_threshold", ""));

        // Vibrate starts on; one tap on its layout turns it off and saves false.
        settings.vibrateLayout.performClick();
        assertFalse(settings.vibrateSwitch.isChecked());
        assertFalse(prefs.getBoolean("prf_check_switch", true));

        // A new settings screen and a new service both read the saved 27; the service keeps it as
        // a float.
        assertEquals(27, Robolectric.buildActivity(SettingsActivity.class).setup().get().thresholdSeekBar.getProgress());
        assertEquals(27f, Robolectric.buildService(ShakeDetectService.class).create().get().threshold, 0f);

        // Back starts the Shake Light screen explicitly and finishes.
        settings.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }
}
