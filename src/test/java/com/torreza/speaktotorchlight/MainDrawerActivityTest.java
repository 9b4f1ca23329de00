package com.torreza.speaktotorchlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.globalcoporation.speaktotorchlight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Settings list: each row opens its screen or an outside action, and Back or the toolbar arrow
 * returns to the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class MainDrawerActivityTest {

    MainDrawerActivity settings() {
        return Robolectric.buildActivity(MainDrawerActivity.class).setup().get();
    }

    @Test
    public void rowsOpenTheirScreens() {
        // This array and screens are parallel: the row at index i must open screens[i]. A new row
        // needs its screen at the same index.
        int[] rows = {R.id.llAbout, R.id.llSoundSensitivity, R.id.llSoundSetting, R.id.llClapSetting, R.id.llLans, R.id.llMoreApps, R.id.llHowToUse};
        Class<?>[] screens = {AboveActivity.class, SoundSensitivity.class, Setting_Sound.class, ClapSettingActivity.class,
                LanguageActivity.class, MoreAppActivity.class, HitMainActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // A fresh screen for each row keeps one row's click from depending on an earlier one.
            MainDrawerActivity activity = settings();
            activity.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        AboveActivity about = Robolectric.buildActivity(AboveActivity.class).setup().get();
        about.findViewById(R.id.ivBacks).performClick();
        assertEquals(MainDrawerActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackRateSharePrivacyAndVersion() {
        MainDrawerActivity activity = settings();
        activity.findViewById(R.id.llFeedback).performClick();
        // Feedback starts a chooser, and the mail intent travels inside it as EXTRA_INTENT.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto", mail.getScheme());
        assertEquals("feedback@contact.example", mail.getData().getSchemeSpecificPart());
        activity.findViewById(R.id.llRate).performClick();
        // Each click queues one intent and the next read takes it off, so clicks and checks must
        // stay in the same order.
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.llShareApp).performClick();
        assertEquals(Intent.ACTION_SEND, shadowOf(activity).getNextStartedActivity().getAction());
        activity.findViewById(R.id.llPrivacyPolicy).performClick();
        assertEquals("https://policy.example/privacy", shadowOf(activity).getNextStartedActivity().getDataString());
        // The label has two spaces and the toast below has one. Both are checked exactly as the
        // app builds them.
        assertEquals("Version  1.0", ((TextView) activity.findViewById(R.id.tvAppVersion)).getText().toString());
        activity.findViewById(R.id.llVersion).performClick();
        assertEquals("Version 1.0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAndTheToolbarArrowReturnToTheMenu() {
        MainDrawerActivity activity = settings();
        activity.onBackPressed();
        assertEquals(StartingAppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        MainDrawerActivity other = settings();
        Toolbar toolbar = other.findViewById(R.id.toolbar);
        // The navigation arrow is found by its type among the toolbar's children.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertEquals(StartingAppActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
    }
}
