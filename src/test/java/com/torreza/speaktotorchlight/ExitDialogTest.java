package com.torreza.speaktotorchlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.globalcoporation.speaktotorchlight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Back on the three first-run screens asks before leaving: Yes goes home, No stays. */
@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {

    /**
     * Java cannot create a generic array, so a raw array is used and the warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    static final Class<? extends Activity>[] SCREENS = new Class[]{LanguageActivity.class, welcomeActivity.class, PermissionActivity.class};

    @Test
    public void noStaysAndYesGoesToTheHomeScreen() {
        for (Class<? extends Activity> screen : SCREENS) {
            // Each screen is built new, so a finished screen never carries over.
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            activity.onBackPressed();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(screen.getName(), dialog.isShowing());
            dialog.findViewById(R.id.tvNo).performClick();
            assertFalse(dialog.isShowing());
            // No closes the dialog and keeps the screen open.
            assertFalse(activity.isFinishing());

            // The second Back opens a new dialog, so the latest one is fetched again.
            activity.onBackPressed();
            ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
            Intent home = shadowOf(activity).getNextStartedActivity();
            // Yes sends a MAIN intent with the HOME category, which opens the launcher, and
            // finishes the screen.
            assertEquals(Intent.ACTION_MAIN, home.getAction());
            assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
            assertTrue(activity.isFinishing());
        }
    }
}
