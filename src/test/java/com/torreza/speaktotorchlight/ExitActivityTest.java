package com.torreza.speaktotorchlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.globalcoporation.speaktotorchlight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Exit screen: both rate views open the store page, both exit views finish, and Back returns to
 * the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    ExitActivity exitScreen() {
        return Robolectric.buildActivity(ExitActivity.class).setup().get();
    }

    @Test
    public void rateOpensTheStorePageAndExitLeavesTheApp() {
        for (int rate : new int[]{R.id.rvRate, R.id.tvRateDialog}) {
            ExitActivity activity = exitScreen();
            activity.findViewById(rate).performClick();
            // The store URI is built from this app's own package name.
            assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        }
        for (int exit : new int[]{R.id.tvExit, R.id.tvExitDialog}) {
            ExitActivity activity = exitScreen();
            // Both exit views show the same exit_button text.
            assertEquals(activity.getString(R.string.exit_button), ((TextView) activity.findViewById(exit)).getText().toString());
            activity.findViewById(exit).performClick();
            assertTrue(activity.isFinishing());
        }
        ExitActivity activity = exitScreen();
        // Back does not leave the app; it opens StartingAppActivity.
        activity.onBackPressed();
        assertEquals(StartingAppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
