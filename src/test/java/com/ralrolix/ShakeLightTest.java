package com.ralrolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.globalcoporation.speaktotorchlight.R;
import com.torreza.speaktotorchlight.MyApplication;
import com.torreza.speaktotorchlight.StartingAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Job 1 of the Shake Light screen: the bulb, the no-flash dialog, the tour, settings and Back. */
@RunWith(RobolectricTestRunner.class)
public class ShakeLightTest extends ShakeTestBase {

    @Test
    public void bulbTogglesTorchAndBackgroundAndLeavingTurnsItOff() {
        // Without a flash camera the screen opens the no-flash dialog instead, as the next test
        // shows.
        addFlashCamera();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        activity.flashButton.performClick();
        assertTrue(torch());
        assertEquals(View.VISIBLE, activity.flashOnButton.getVisibility());
        assertEquals(View.GONE, activity.flashButton.getVisibility());
        assertEquals(app.getColor(R.color.OnFlashBgColour), ((ColorDrawable) activity.mainLayout.getBackground()).getColor());

        activity.flashOnButton.performClick();
        assertFalse(torch());
        assertEquals(app.getColor(R.color.OffFlashBgColour), ((ColorDrawable) activity.mainLayout.getBackground()).getColor());

        // The torch is left on so that leaving the screen has something to turn off.
        activity.flashButton.performClick();
        controller.pause().stop().destroy();
        assertFalse(torch());
    }

    @Test
    public void withoutFlashTheExitDialogClosesTheScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog cannot be cancelled, so only its OK button closes the screen.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(app.getString(R.string.hasNoFlash), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void helpShowsTheTourOnTheHelpIcon() {
        addFlashCamera();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the toolbar menu inflate before looking up the help item view.
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.toolbar.findViewById(R.id.itemHelp));
        shadowOf(activity).clickMenuItem(R.id.itemHelp);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        assertTrue(decor.getChildAt(decor.getChildCount() - 1) instanceof TapTargetView);
    }

    @Test
    public void settingsItemOpensSettingsAndBackGoesToTheMenu() {
        addFlashCamera();
        // The count read before this screen is put back afterwards, so the second screen starts
        // from the same pendingCount.
        int pending = MyApplication.pendingCount;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.itemSetting);
        // The settings screen is started through the application, so the app's shadow holds the
        // intent.
        assertEquals(SettingsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        MyApplication.pendingCount = pending;

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        again.onBackPressed();
        // Back from the shake screen goes to the start menu and finishes this screen.
        assertEquals(StartingAppActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
