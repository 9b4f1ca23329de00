package com.obroto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.globalcoporation.speaktotorchlight.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;

import common.AppPreferences;
import common.ContactsConfig;

/** Issue 12 job 5: the dialer's settings, help and Back to the dialer. */
@RunWith(RobolectricTestRunner.class)
public class DialerSettingsTest {
    @Before
    public void setUp() {
        PhoneData.reset();
        PhoneData.install();
        // AsyncTask work runs inline on the calling thread, so results are in place as soon as a
        // click returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        PhoneData.reset();
        // Restores the default AsyncTask executor so other test classes are not affected.
        ShadowPausedAsyncTask.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pick(int item) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        idle();
    }

    @Test
    public void rowsSaveAutoStartAutoCallShowContactsCallAfterAndLanguage() {
        // Stands in for the recogniser app answering the language-details request.
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle extras = new Bundle();
                extras.putStringArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES, new ArrayList<>(Arrays.asList("en-US", "de-DE")));
                setResultExtras(extras);
            }
        }, new IntentFilter(RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS));
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AppPreferences prefs = AppPreferences.from(activity);
        assertTrue(((CheckBox) activity.findViewById(R.id.cbShowContactList)).isChecked());
        // This text is shown before any language has been chosen.
        assertEquals("English (United State)", activity.speechLanguageText.getText().toString());

        activity.findViewById(R.id.rlAutoStart).performClick();
        activity.findViewById(R.id.rlAutoCallDefault).performClick();
        activity.findViewById(R.id.cbShowContactList).performClick();
        assertTrue(prefs.getBoolean("auto_start", false));
        assertTrue(prefs.getBoolean("auto_call", false));
        assertFalse(prefs.getBoolean("show_contacts", true));

        activity.findViewById(R.id.rlCallAfter).performClick();
        // Item 2 of the list stores 5; the default passed to getInt (3) is only used when nothing
        // is stored.
        pick(2);
        assertEquals(5, prefs.prefs.getInt("call_after", 3));

        activity.findViewById(R.id.rlSpeechLanguage).performClick();
        idle();
        // Dismissing the first language dialog must not stop the row from opening it again; the
        // pick acts on the second one.
        ShadowDialog.getLatestDialog().dismiss();
        activity.findViewById(R.id.rlSpeechLanguage).performClick();
        pick(1);
        assertEquals("de-DE", prefs.getString("speech_language", ""));
        // The stored name and the row text both come from the supportedLanguages entry that was
        // picked.
        assertEquals(activity.supportedLanguages.get(1).displayName, prefs.getString("speech_language_name", ""));
        assertEquals(activity.supportedLanguages.get(1).displayName, activity.speechLanguageText.getText().toString());

        // Back from settings starts the dialer, turns listening off and finishes this screen.
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ContactsConfig.listeningEnabled);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dialerMenuOpensSettingsAndHelpTour() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the menu be built before its items are clicked.
        idle();
        shadowOf(activity).clickMenuItem(R.id.itemSetting);
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.itemHelp);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The tour is added as the topmost child of the decor view.
        assertTrue(decor.getChildAt(decor.getChildCount() - 1) instanceof TapTargetView);
    }
}
