package com.torreza.speaktotorchlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;

import com.globalcoporation.speaktotorchlight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Colour and police light screens; Back from either one goes to StartingAppActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class ColorAndPoliceLightTest {

    @Test
    public void colourLightChangesColourOnTapAndBackReturnsToTheMenu() {
        ColorActivity activity = Robolectric.buildActivity(ColorActivity.class).setup().get();
        // The background must be a ColorDrawable, or the cast fails.
        int first = ((ColorDrawable) activity.colorScreen.getBackground()).getColor();
        activity.colorScreen.performClick();
        assertNotEquals(first, ((ColorDrawable) activity.colorScreen.getBackground()).getColor());
        activity.onBackPressed();
        assertEquals(StartingAppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void policeLightFlashesAndBackReturnsToTheMenu() {
        PoliceLightActivity activity = Robolectric.buildActivity(PoliceLightActivity.class).setup().get();
        // The two-frame animation is already running after setup.
        assertTrue(activity.animation.isRunning());
        assertEquals(2, activity.animation.getNumberOfFrames());
        activity.onBackPressed();
        assertEquals(StartingAppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
