package com.rennerio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.globalcoporation.speaktotorchlight.R;
import com.torreza.speaktotorchlight.StartingAppActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import util.ExpressionEvaluator;

/** The calculator selection screen. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorSelectionTest {
    /**
     * voiceMode and the default night mode are process-wide, so restore them or later tests
     * inherit them.
     */
    @After
    public void reset() {
        ExpressionEvaluator.voiceMode = false;
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private ActivityCalculatorSelection open() {
        ActivityCalculatorSelection activity = Robolectric.buildActivity(ActivityCalculatorSelection.class).setup().get();
        // Let posted start-up work run before the test touches views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void normalAndVoiceButtonsOpenTheCalculatorInThatMode() {
        ActivityCalculatorSelection activity = open();
        activity.findViewById(R.id.ivbtnCalVoice).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityVoiceCalculatorScreen.class.getName(), started.getComponent().getClassName());
        // The voice button sets the static flag that the calculator screen reads when it opens.
        assertTrue(ExpressionEvaluator.voiceMode);
        assertTrue(activity.isFinishing());

        // The first screen has finished, so a new one is built for the normal button.
        activity = open();
        activity.findViewById(R.id.ivbtnCalNormal).performClick();
        assertEquals(ActivityVoiceCalculatorScreen.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ExpressionEvaluator.voiceMode);
    }

    @Test
    public void themeDialogSavesTheChoiceAndDarkMeansNightMode() {
        ActivityCalculatorSelection activity = open();
        activity.findViewById(R.id.ivDark).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rbDark).performClick();
        dialog.findViewById(R.id.tvOk).performClick();
        // The choice is stored in the "login" prefs file under the key "them".
        assertEquals("dark", activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("them", null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // Ok with the saved choice untouched keeps it; Light means day mode.
        activity.findViewById(R.id.ivDark).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        assertEquals("dark", activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("them", null));
        activity.findViewById(R.id.ivDark).performClick();
        // Light is picked on a new dialog, so each lookup uses the latest one.
        ShadowDialog.getLatestDialog().findViewById(R.id.rbLight).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void helpShowsTheTourAndBackGoesToTheMenu() {
        ActivityCalculatorSelection activity = open();
        shadowOf(activity).clickMenuItem(R.id.itemHelp);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The tour is added as the last child of the decor view, which places it above the
        // content.
        assertTrue(decor.getChildAt(decor.getChildCount() - 1) instanceof TapTargetView);

        // Back from this screen goes to StartingAppActivity and finishes.
        activity.onBackPressed();
        assertEquals(StartingAppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
