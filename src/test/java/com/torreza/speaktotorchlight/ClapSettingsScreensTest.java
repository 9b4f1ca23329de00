package com.torreza.speaktotorchlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.cynero.Utils.ClapDetectService;
import com.globalcoporation.speaktotorchlight.R;

import helper.PrefsHelper2;
import soundlist.SensitivityAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sensitivity, alert time and clap count screens. */
@RunWith(RobolectricTestRunner.class)
public class ClapSettingsScreensTest {

    /**
     * Without a measure and layout pass no rows are bound, and findViewHolderForAdapterPosition
     * would return null.
     */
    private static RecyclerView.ViewHolder row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static void pick(Activity activity, int listId, int position) {
        row(activity, listId, position).itemView.performClick();
        RecyclerView list = activity.findViewById(listId);
        // The adapter's selected index follows the tapped row.
        assertEquals(position, ((SensitivityAdapter) list.getAdapter()).selected);
    }

    private static String next(Activity activity) {
        // Reading the next started activity removes it from the queue.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    @Test
    public void sensitivityIsSavedAtOnce() {
        Application app = TorchTestSupport.app();
        SoundSensitivity activity = Robolectric.buildActivity(SoundSensitivity.class).setup().get();
        // With no saved choice, row 1 starts checked.
        assertTrue(((RadioButton) row(activity, R.id.rvSensitivity, 1).itemView.findViewById(R.id.rbClap)).isChecked());
        pick(activity, R.id.rvSensitivity, 3);
        // Picking row 3 saves "50x" at once, before Done.
        assertEquals("50x", PrefsHelper2.getString(app, "SET_SENSITIVITY", ""));
        activity.findViewById(R.id.ivDone).performClick();
        assertEquals(SoundAndTourchActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void alertTimeIsSavedByDoneAndBackRestartsTheService() {
        Application app = TorchTestSupport.app();
        // With the app enabled, leaving Setting_Sound restarts the clap service.
        PrefsHelper2.putBoolean(app, "application_enable", true);
        Setting_Sound activity = Robolectric.buildActivity(Setting_Sound.class).setup().get();
        pick(activity, R.id.rvSound, 5);
        activity.findViewById(R.id.ivDone).performClick();
        // Row 5 is "never turn off". The alert time is written by Done, not by the pick.
        assertEquals(app.getString(R.string.never_turn_off), PrefsHelper2.getString(app, "SET_SOUND_SECOND", ""));

        // A new screen is used so Back is tested on its own, apart from Done.
        Setting_Sound again = Robolectric.buildActivity(Setting_Sound.class).setup().get();
        again.findViewById(R.id.ivBack).performClick();
        assertEquals(MainDrawerActivity.class.getName(), next(again));
        assertEquals(ClapDetectService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void clapCountIsSavedAtOnce() {
        Application app = TorchTestSupport.app();
        ClapSettingActivity activity = Robolectric.buildActivity(ClapSettingActivity.class).setup().get();
        pick(activity, R.id.rvClap, 1);
        // Row 1 is the two-clap option, saved as soon as it is picked.
        assertEquals(app.getString(R.string._2_clap), PrefsHelper2.getString(app, "SET_CLAP", ""));
        activity.findViewById(R.id.ivDone).performClick();
        assertEquals(MainDrawerActivity.class.getName(), next(activity));
        // Done leaves application_enable unset, so the stored default false is read.
        assertFalse(PrefsHelper2.getBoolean(app, "application_enable", false));
    }
}
