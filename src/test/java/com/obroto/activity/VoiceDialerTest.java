package com.obroto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.globalcoporation.speaktotorchlight.R;
import com.obroto.fragment.FragmentFrequentContacts;
import com.obroto.fragment.FragmentRecentContacts;
import com.torreza.speaktotorchlight.StartingAppActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import adapter.TabsAdapter;
import common.AppPreferences;
import common.ContactsConfig;
import za.CallLogEntry;

/**
 * Issue 12 jobs 1-4: the voice dialer. The google.com check resolves through the test JVM's hosts
 * file (jdk.net.hosts.file, set in the pom), never the network. A failed lookup is cached for 10 s,
 * so the offline test runs last (name order).
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class VoiceDialerTest {
    /**
     * setUp writes this hosts file and tearDown deletes it, so each test starts with google.com
     * resolving.
     */
    private static final File HOSTS = new File(System.getProperty("jdk.net.hosts.file"));

    @Before
    public void setUp() throws Exception {
        PhoneData.reset();
        PhoneData.install();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Ann Lee has two numbers, for the choose-a-number dialog. "jo" is contained in both "John
        // Smith" and "Joanna".
        PhoneData.contacts.addAll(Arrays.asList(new Object[]{"John Smith", "5551111"}, new Object[]{"Ann Lee", "111"},
                new Object[]{"Ann Lee", "222"}, new Object[]{"Joanna", "5553333"}));
        // "5551234" and "555 1234" are meant as one number; their newest date (3000) puts it
        // before 5559999 (2000).
        PhoneData.calls.addAll(Arrays.asList(new Object[]{"5551234", "1000"}, new Object[]{"555 1234", "3000"}, new Object[]{"5559999", "2000"}));
        // Points google.com at loopback, so the online check resolves without the network.
        Files.write(HOSTS.toPath(), "127.0.0.1 localhost\n127.0.0.1 google.com\n".getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void tearDown() {
        PhoneData.reset();
        ShadowPausedAsyncTask.reset();
        HOSTS.delete();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void speak(MainActivity activity, String... results) {
        // Feeds the recogniser result directly with request code 1, as if the speech activity had
        // returned.
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(results))));
        idle();
    }

    /** The next started intent with this action (the permission request is started too), or null. */
    private static Intent next(MainActivity activity, String action) {
        // Drains the started-intent queue; intents with other actions are consumed and lost.
        for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null; i = shadowOf(activity).getNextStartedActivity()) {
            if (action.equals(i.getAction())) {
                return i;
            }
        }
        return null;
    }

    private static String called(MainActivity activity) {
        // For a tel: URI the scheme-specific part is the dialled number.
        return next(activity, Intent.ACTION_CALL).getData().getSchemeSpecificPart();
    }

    private static void pick(int item) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        idle();
    }

    @Test
    public void a_openAsksPermissionsAndShowsRecentAndFrequentTabs() {
        MainActivity activity = open();
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .containsAll(Arrays.asList("android.permission.CALL_PHONE", "android.permission.READ_CONTACTS", "android.permission.READ_CALL_LOG")));
        TabsAdapter tabs = (TabsAdapter) activity.viewPager.getAdapter();
        assertEquals(Arrays.asList("Recent", "Frequent"), tabs.titles);
        RecyclerView recent = ((FragmentRecentContacts) tabs.fragments.get(0)).recyclerView;
        // Three call rows give two entries: the two spellings of 5551234 count once, ahead of
        // 5559999.
        assertEquals(2, recent.getAdapter().getItemCount());
        ArrayList<CallLogEntry> entries = ((cb.RecentContactsAdapter) recent.getAdapter()).entries;
        assertEquals("5551234", entries.get(0).number);
        assertEquals("5559999", entries.get(1).number);
        // All four contact rows are listed, Ann Lee's two numbers included.
        assertEquals(4, ((FragmentFrequentContacts) tabs.fragments.get(1)).recyclerView.getAdapter().getItemCount());
        // Names are kept lower-case for matching.
        assertTrue(ContactsConfig.contactNames.contains("john smith"));
        // Without auto_start, opening the dialer starts no recognition.
        assertNull(next(activity, RecognizerIntent.ACTION_RECOGNIZE_SPEECH));
    }

    @Test
    public void b_autoStartStartsRecognitionInTheChosenLanguage() {
        AppPreferences prefs = AppPreferences.from(org.robolectric.RuntimeEnvironment.getApplication());
        prefs.putBoolean("auto_start", true);
        // commit() writes synchronously, so the activity built next reads these values.
        prefs.prefs.edit().putString("speech_language", "fr-FR").putInt("call_after", 1).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        Intent speech = next(activity, RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        assertEquals("fr-FR", speech.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        // Coming back from the call it placed does not start recognition again by itself.
        speak(activity, "5551234");
        // Two seconds is past a call_after of 1, so the call has been placed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("5551234", called(activity));
        // A full stop and restart, as when returning from the call.
        controller.pause().stop().restart().start().resume();
        idle();
        assertNull(next(activity, RecognizerIntent.ACTION_RECOGNIZE_SPEECH));
    }

    @Test
    public void c_sayANumberCountsDownThenCallsAndCancelStopsIt() {
        MainActivity activity = open();
        activity.findViewById(R.id.flMicIconBackground).performClick();
        Intent speech = next(activity, RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        assertEquals("Say contact name or number.", speech.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
        shadowOf(activity).receiveResult(speech, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("555 2222"))));
        idle();
        assertEquals("Calling 555 2222 in \n2 seconds", ((TextView) activity.findViewById(R.id.tvResult)).getText().toString());
        // Four seconds is past the countdown shown above.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Spaces are stripped before comparing, since the spoken "555 2222" had one.
        assertEquals("5552222", called(activity).replace(" ", ""));

        speak(activity, "5553333");
        assertEquals(View.VISIBLE, activity.cancelImage.getVisibility());
        // Cancelling during the countdown must stop the call and bring the mic back.
        activity.cancelImage.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(next(activity, Intent.ACTION_CALL));
        assertEquals(View.VISIBLE, activity.micImage.getVisibility());
    }

    @Test
    public void d_sayANameCallsTheContactOrOffersItsNumbers() {
        MainActivity activity = open();
        AppPreferences.from(activity).prefs.edit().putInt("call_after", 1).commit();
        speak(activity, "John Smith");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("5551111", called(activity));

        speak(activity, "ann lee");
        // Item 1 of the two-number dialog is "222".
        pick(1);
        assertEquals("222", called(activity));

        // With auto_call on, the first number (111) is dialled without asking.
        AppPreferences.from(activity).putBoolean("auto_call", true);
        speak(activity, "ann lee");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("111", called(activity));
    }

    @Test
    public void e_withoutAnExactMatchContactsContainingThePhraseAreListedElseNotFound() {
        MainActivity activity = open();
        // "jo" matches no name exactly, so both names containing it are offered; item 1 is Joanna.
        speak(activity, "jo");
        pick(1);
        assertEquals("5553333", called(activity));

        speak(activity, "zed");
        assertEquals("We couldn't find [zed] in your contact list", ((TextView) activity.findViewById(R.id.tvResult)).getText().toString());
        // The first Back only returns from the not-found message to the tabs; the second leaves
        // for the start screen.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.viewPager.getVisibility());
        activity.onBackPressed();
        assertEquals(StartingAppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void f_recentListLoadsWhenCallLogIsGrantedAfterAShowingWithoutIt() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        FragmentRecentContacts recent = (FragmentRecentContacts) ((TabsAdapter) activity.viewPager.getAdapter()).fragments.get(0);
        // Switching away and back shows the recent tab while the call log is still denied.
        activity.viewPager.setCurrentItem(1);
        activity.viewPager.setCurrentItem(0);
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALL_LOG);
        // Granting alone is not enough; the list must reload on resume.
        controller.pause().resume();
        idle();
        assertEquals(2, recent.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void z_offlineShowsNoInternetAndOkRestoresTheList() {
        // Without the hosts file the google.com lookup fails, so the mic shows the no-internet
        // dialog and starts no recognition.
        HOSTS.delete();
        MainActivity activity = open();
        activity.findViewById(R.id.flMicIconBackground).performClick();
        assertNull(next(activity, RecognizerIntent.ACTION_RECOGNIZE_SPEECH));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.no_internet_msg), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(View.VISIBLE, activity.viewPager.getVisibility());
        assertEquals(View.GONE, activity.resultText.getVisibility());
        assertEquals(View.VISIBLE, activity.micImage.getVisibility());
    }
}
