package com.briroro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.briroro.Service.SmsReciveService;
import com.briroro.activity.MainActivity;
import com.briroro.fragment.InboxFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.ImageView;

import com.briroro.fragment.MainFragment;

import java.util.ArrayList;
import java.util.Arrays;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import android.os.Bundle;
import android.speech.SpeechRecognizer;

import androidx.core.view.GravityCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.briroro.SpeechRecognizetion.LanguageDetailsChecker;
import com.briroro.fragment.OutboxFragment;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.globalcoporation.speaktotorchlight.R;
import com.torreza.speaktotorchlight.StartingAppActivity;

import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.util.ReflectionHelpers;

import data.AppData;
import prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class VoiceSmsScreenTest {
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Inbox and outbox loads read FakeSmsProvider.ROWS through the "sms" authority.
        Robolectric.setupContentProvider(FakeSmsProvider.class, "sms");
        // AsyncTasks run inline, so loads finish before the looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        // These lists are static and would carry over between tests.
        FakeSmsProvider.ROWS.clear();
        AppData.inboxMessages.clear();
        AppData.outboxMessages.clear();
        AppData.languageList.clear();
    }

    @Test
    public void opensWithTabsAndWarningWhoseOkAsksPermissionsThenLoadsInbox() {
        FakeSmsProvider.ROWS.add(new Object[]{"inbox", "5550001", "Hi there", 1000L});
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(3, activity.tabLayout.getTabCount());
        assertEquals("INBOX", activity.tabLayout.getTabAt(1).getText());
        assertEquals("OUTBOX", activity.tabLayout.getTabAt(2).getText());
        assertEquals(SmsReciveService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        // The warning opens first, and its OK button triggers the permission request.
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // This code must match the one onRequestPermissionsResult checks.
        assertEquals(123, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_SMS, Manifest.permission.READ_CONTACTS,
                Manifest.permission.SEND_SMS, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.RECEIVE_SMS}, request.requestedPermissions);

        // Granting in the shadow as well makes later permission checks pass.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int g = PackageManager.PERMISSION_GRANTED;
        // One grant per requested permission, in the same order.
        activity.onRequestPermissionsResult(123, request.requestedPermissions, new int[]{g, g, g, g, g});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hi there", AppData.inboxMessages.get(0).body);
        activity.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentPagerAdapter tags pages "android:switcher:<pager view id>:<position>". The id
        // comes from generated resources and changes when they do.
        InboxFragment inbox = (InboxFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:2131231587:1");
        assertEquals(1, inbox.recyclerView.getAdapter().getItemCount());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Permissions are granted before creation, and the warning is dismissed without OK, so no
     * permission request is made.
     */
    MainActivity open(String... granted) {
        shadowOf(app).grantPermissions(granted);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ShadowDialog.getLatestDialog().dismiss();
        return activity;
    }

    static MainFragment compose(MainActivity activity) {
        return (MainFragment) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:2131231587:0");
    }

    @Test
    public void composeDictatesEditsUndoesSendsToEachChipAndShares() throws Exception {
        MainActivity activity = open(Manifest.permission.SEND_SMS, Manifest.permission.READ_SMS);
        MainFragment f = compose(activity);
        // Send stays hidden until a recipient is entered.
        assertEquals(View.GONE, f.sendButton.getVisibility());

        f.recordButton.performClick();
        Intent speech = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        shadowOf(activity).receiveResult(speech, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("hello world", "yellow"))));
        // Only the first result is used, inserted with a leading space.
        assertEquals(" hello world", f.messageEdit.getText().toString());
        // 160 characters per SMS minus the 12 of " hello world" leaves 148, in 1 part.
        assertEquals("148/1", f.smsCounter.getText().toString());

        f.deleteTextButton.performClick();
        // Clearing asks for confirmation first.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("", f.messageEdit.getText().toString());
        f.undoButton.performClick();
        assertEquals(" hello world", f.messageEdit.getText().toString());

        f.recipientEdit.submitItem("Bob", "5551234");
        f.recipientEdit.requestFocus();
        // Typed text that is not yet a chip also counts as a recipient, and it is sent to last.
        f.recipientEdit.getText().append("5556789");
        idle();
        assertEquals(View.VISIBLE, f.sendButton.getVisibility());
        assertEquals(true, f.sendButton.isEnabled());
        f.sendButton.performClick();
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        assertEquals("5556789", sms.getLastSentTextMessageParams().getDestinationAddress());
        assertEquals(" hello world", sms.getLastSentTextMessageParams().getText());
        assertEquals("", f.messageEdit.getText().toString());

        activity.sendOrderedBroadcast(new Intent("SMS_SENT"), null, null, null, Activity.RESULT_OK, null, null);
        activity.sendOrderedBroadcast(new Intent("SMS_DELIVERED"), null, null, null, Activity.RESULT_OK, null, null);
        idle();
        assertEquals("SMS sent", ShadowToast.getTextOfLatestToast());
        // One SENT/DELIVERED pair yields an outbox entry per recipient.
        assertEquals(2, AppData.outboxMessages.size());

        // The contacts authority is registered only now, so earlier steps had no contact lookups.
        Robolectric.setupContentProvider(FakeContactsProvider.class, "com.android.contacts");
        f.recipientEdit.requestFocus();
        f.recipientEdit.getText().append("An");
        // Suggestions are filtered off the main thread, so poll for up to 50 × 20 ms.
        for (int i = 0; i < 50 && f.recipientEdit.getAdapter().getCount() == 0; i++) {
            Thread.sleep(20);
            idle();
        }
        f.recipientEdit.onItemClick(null, null, 0, 0);
        assertEquals("5556789", f.recipientEdit.getSortedRecipients()[0].getEntry().getDestination());
        assertEquals("Ann Lee", f.recipientEdit.getSortedRecipients()[0].getEntry().getDisplayName());

        f.messageEdit.setText("share me");
        // With no recipients, share goes to a chooser instead of sending.
        f.recipientEdit.setText("");
        f.shareButton.performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("share me", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    static void pull(SwipeRefreshLayout swipe) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        idle();
    }

    @Test
    public void listsRefreshAndOfferReplyForInboxAndReuseForOutbox() {
        MainActivity activity = open(Manifest.permission.READ_SMS);
        activity.viewPager.setCurrentItem(1);
        idle();
        InboxFragment inbox = (InboxFragment) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:2131231587:1");
        assertEquals(View.VISIBLE, inbox.noMsgText.getVisibility());
        FakeSmsProvider.ROWS.add(new Object[]{"inbox", "5550001", "Hi there", 1000L});
        FakeSmsProvider.ROWS.add(new Object[]{"sent", "5550002", "On my way", 2000L});
        pull(inbox.swipeContainer);
        assertEquals(View.GONE, inbox.noMsgText.getVisibility());
        // With both lists filled, the pager may still mark a page visible before making its view.
        new InboxFragment().setUserVisibleHint(true);
        new OutboxFragment().setUserVisibleHint(true);
        // Tapping an inbox item offers a reply, and OK switches to compose with the sender as
        // recipient.
        inbox.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals("5550001", compose(activity).recipientEdit.getSortedRecipients()[0].getEntry().getDestination());

        activity.viewPager.setCurrentItem(2);
        idle();
        OutboxFragment outbox = (OutboxFragment) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:2131231587:2");
        pull(outbox.swipeContainer);
        // Tapping an outbox item offers reuse, and its body goes into the message box.
        outbox.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals("On my way", compose(activity).messageEdit.getText().toString());
    }

    /** Runs the drawer's slide (Robolectric draws no frames, so its scroller is stepped here). */
    static void settle(MainActivity activity) {
        // 20 × 50 ms gives the slide 1 s of looper time.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            activity.drawerLayout.computeScroll();
        }
    }

    @Test
    public void settingsDrawerChoosesVariantsVoiceAppAndLanguageThenHelpAndBack() {
        MainActivity activity = open(Manifest.permission.RECORD_AUDIO);
        MainFragment f = compose(activity);
        shadowOf(activity).clickMenuItem(R.id.itemSetting);
        settle(activity);
        assertEquals(true, activity.drawerLayout.isDrawerOpen(GravityCompat.END));

        activity.recognitionLanguageLayout.performClick();
        idle();
        // No supported-language list has been received yet.
        assertEquals("No language found", ShadowToast.getTextOfLatestToast());
        Bundle answer = new Bundle();
        answer.putStringArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES, new ArrayList<>(Arrays.asList("en-US", "fr-FR")));
        // The answer bundle arrives as the initial extras of the ordered broadcast, delivered to
        // LanguageDetailsChecker as its result receiver.
        app.sendOrderedBroadcast(new Intent(RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS), null,
                new LanguageDetailsChecker(), null, Activity.RESULT_OK, null, answer);
        idle();
        activity.recognitionLanguageLayout.performClick();
        AlertDialog languages = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 is "fr-FR".
        languages.getListView().performItemClick(null, 1, 1);
        idle();
        assertEquals("fr-FR", AppPrefs.getInstance(activity).preferences.getString("lan_tag", null));

        activity.recognitionVariantsLayout.performClick();
        assertEquals(true, AppPrefs.getInstance(activity).getBoolean("show_recognition_variants", false));
        f.recordButton.performClick();
        Intent speech = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("fr-FR", speech.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        shadowOf(activity).receiveResult(speech, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("bonjour", "bon jour"))));
        // With variants on, results are offered in a dialog, and item 1 is "bon jour".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(" bon jour", f.messageEdit.getText().toString());

        activity.standardVoiceAppLayout.performClick();
        // This turns variants back off, so the in-app recognizer's result is appended directly.
        activity.recognitionVariantsLayout.performClick();
        assertEquals(false, AppPrefs.getInstance(activity).getBoolean("standard_voice_app", true));
        f.recordButton.performClick();
        Bundle heard = new Bundle();
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("merci")));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
        // The new text is appended after a space.
        assertEquals(" bon jour merci", f.messageEdit.getText().toString());

        shadowOf(activity).clickMenuItem(R.id.itemHelp);
        idle();
        View decorChild = ((android.view.ViewGroup) activity.getWindow().getDecorView()).getChildAt(
                ((android.view.ViewGroup) activity.getWindow().getDecorView()).getChildCount() - 1);
        // Help adds a TapTargetView as the last child of the decor view.
        assertEquals(TapTargetView.class, decorChild.getClass());

        // The first back press closes the drawer; the second leaves for StartingAppActivity and
        // finishes.
        activity.onBackPressed();
        settle(activity);
        assertEquals(false, activity.drawerLayout.isDrawerOpen(GravityCompat.END));
        activity.onBackPressed();
        assertEquals(StartingAppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(true, activity.isFinishing());
    }
}
