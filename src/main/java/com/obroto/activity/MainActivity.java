/*
 * Runs a voice-dialing screen. A mic tap first waits up to one second for a network host lookup
 * and then launches the system speech recognizer. onActivityResult matches the spoken text against
 * the shared lists in ContactsConfig and then starts a countdown to a call, offers a picker
 * dialog, or reports no match. setIconState shows one of the mic, progress and cancel views, while
 * startVoiceRecognition and showContactList slide the tab row out and back. Static flags in
 * ContactsConfig (listeningEnabled, leftForCall) are set across onResume, onPause and placeCall so
 * that coming back from the recognizer or a call does not relaunch listening.
 */
package com.obroto.activity;

import common.AppPreferences;
import common.ContactsConfig;
import common.ContactsUtil;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import ui.listeners.BackButtonListener;
import ui.listeners.DelayedResetListener;
import ui.listeners.GoogleHostLookup;
import ui.listeners.ResetOnConfirmListener;
import ui.listeners.ResetOnDismissListener;
import ui.listeners.StringSelectListener;
import ui.listeners.ContactSelectListener;

import com.torreza.speaktotorchlight.StartingAppActivity;
import com.globalcoporation.speaktotorchlight.R;
import com.google.android.material.tabs.TabLayout;
import com.obroto.fragment.FragmentFrequentContacts;
import com.obroto.fragment.FragmentRecentContacts;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.DelegateWrapper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;

import adapter.TabsAdapter;
import model.ContactEntry;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int NO_FLAGS;
    /**
     * Records whether one pause has already happened since a call was placed; onPause clears
     * ContactsConfig.leftForCall on the second pause.
     */
    public boolean pausedOnce = false;
    public ImageView micImage;
    public ImageView cancelImage;
    public TextView resultText;
    public FrameLayout micIconBackground;
    public ProgressBar progressBar;
    public CountDownTimer countDownTimer;
    /**
     * Numbers collected for the matched contact; when there are several, this list is handed to
     * the picker listener.
     */
    public ArrayList<String> pendingNumbers;
    public LinearLayout tabRow;
    /**
     * Set by a mic tap so that the next onResume only clears this flag and skips loading contacts,
     * rebuilding tabs and auto-starting.
     */
    public boolean suppressResume = false;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public AlertDialog.Builder dialogBuilder;
    /**
     * True while the not-found message is shown; the back key then restores the contact list
     * instead of leaving the screen.
     */
    public boolean showingNotFound = false;
    public Toolbar toolbar;
    public DelegateWrapper delegate;

    /**
     * Reads the delay from the call_after preference (default 3) and shows the seconds left on
     * each tick. On finish it places the call, snaps the contact list back and resets the icon and
     * text. The timer is kept in countDownTimer so the cancel path in onClick can stop it before
     * the call starts; for example, call_after 5 gives a 5000 ms timer.
     */
    public final void startCountdownCall(final String phoneNumber, final String contactName) {
        int delaySeconds = AppPreferences.from(this).prefs.getInt("call_after", 3);
        long countdownMillis = delaySeconds * 1000;
        countDownTimer = new android.os.CountDownTimer(countdownMillis, 3L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 2999 ms left shows as 2 seconds.
                long secondsRemaining = millisUntilFinished / 1000L;
                resultText.setText("Calling " + contactName + " in \n" + secondsRemaining + " seconds");
            }

            @Override
            public void onFinish() {
                // placeCall resets the icon and dials only if CALL_PHONE is granted.
                placeCall(MainActivity.this, phoneNumber);
                showContactList(0L);
                setIconState(micImage);
                resultText.setText("");
            }
        }.start();
    }

    /**
     * Slides the tab row down by one screen height over 600 ms and swaps the pager for the result
     * text. It then blocks the calling thread for up to one second while a host lookup runs on a
     * single-thread executor. If the lookup yields an address, it launches the speech recognizer
     * with request code 1, a prompt and the speech_language preference (default en-US). Otherwise
     * it shows a dialog that can't be cancelled, whose Ok button is handled by
     * DelayedResetListener.
     */
    public final void startVoiceRecognition() {
        TranslateAnimation slideUp = new TranslateAnimation(0.0F, 0.0F, 0.0F, getResources().getDisplayMetrics().heightPixels);
        slideUp.setDuration(600L);
        // Fill-after keeps the row off-screen once the animation ends, until showContactList
        // animates it back.
        slideUp.setFillAfter(true);
        tabRow.startAnimation(slideUp);
        viewPager.setVisibility(View.GONE);
        resultText.setVisibility(View.VISIBLE);
        InetAddress hostAddress = null;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<InetAddress> future = executor.submit(new GoogleHostLookup());
        // Takes no further task, so its thread ends once the lookup is done.
        executor.shutdown();
        try {
            // An interruption, failure or timeout leaves hostAddress null, which leads to the
            // no-internet dialog below.
            hostAddress = future.get(1000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
        }
        // Also cancels a lookup that timed out.
        future.cancel(true);

        // Speech recognition is only started when the lookup returned an address within one second
        boolean hasHost = (hostAddress != null && !hostAddress.equals(""));
        if (hasHost) {
            Intent speechIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
            speechIntent.putExtra("android.speech.extra.PROMPT", "Say contact name or number.");
            speechIntent.putExtra("android.speech.extra.LANGUAGE", AppPreferences.from(this).getString("speech_language", "en-US"));
            try {
                // Request code 1 is the only code onActivityResult acts on.
                startActivityForResult(speechIntent, 1);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "Oops! Your device doesn't support Speech to Text", Toast.LENGTH_SHORT).show();
            }
        } else {
            dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle(R.string.no_internet);
            dialogBuilder.setMessage(R.string.no_internet_msg);
            dialogBuilder.setCancelable(false);
            dialogBuilder.setPositiveButton("Ok", new DelayedResetListener(this));
            dialogBuilder.show();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK && data != null) {
                ContactsConfig.listeningEnabled = false;
                ArrayList<String> recognizedResults = data.getStringArrayListExtra("android.speech.extra.RESULTS");
                // Space-free copy of every alternative, used by the second name comparison below.
                ArrayList<String> resultsNoSpaces = new ArrayList<>();
                for (int i = 0; i < recognizedResults.size(); i++) {
                    String noSpaces = recognizedResults.get(i).replace(" ", "");
                    resultsNoSpaces.add(noSpaces);
                }
                // Only the top result is tested as a number, after spaces and dashes are removed;
                // for example, "12 34" becomes 1234 and parses, but "call home" does not. The text
                // that gets dialed and displayed is the unmodified first result.
                String candidate = recognizedResults.get(0).replace(" ", "").replace("-", "");
                boolean isNumeric = false;
                try {
                    Long.parseLong(candidate);
                    isNumeric = true;
                } catch (NumberFormatException e) {
                }

                if (isNumeric) {
                    setIconState(cancelImage);
                    startCountdownCall(recognizedResults.get(0), recognizedResults.get(0));
                } else {
                    String matchedContactName = "";
                    boolean foundMatch = false;

                    int i;
                    // There is no break, so when several names match, the last matching entry in
                    // contactNames wins.
                    for (i = 0; i < ContactsConfig.contactNames.size(); ++i) {
                        // A name matches if some lowercased alternative equals it, or if some
                        // lowercased space-free alternative equals it with its spaces removed; the
                        // stored name is used without lowercasing.
                        if (toLowerCaseList(recognizedResults).contains(ContactsConfig.contactNames.get(i)) || toLowerCaseList(resultsNoSpaces).contains(ContactsConfig.contactNames.get(i).replace(" ", ""))) {
                            foundMatch = true;
                            matchedContactName = ContactsConfig.contactNames.get(i);
                        }
                    }

                    if (foundMatch) {
                        setIconState(cancelImage);
                        ArrayList<String> numbersForContact = new ArrayList<>();
                        // Each contact whose name equals the match, ignoring case or spaces, adds
                        // its number, so a contact with several entries yields several numbers.
                        for (int contactIndex = 0; contactIndex < ContactsConfig.contacts.size(); ++contactIndex) {
                            if (ContactsConfig.contacts.get(contactIndex).name.toLowerCase().equalsIgnoreCase(matchedContactName) || ContactsConfig.contacts.get(contactIndex).name.replace(" ", "").equalsIgnoreCase(matchedContactName.replace(" ", ""))) {
                                numbersForContact.add(ContactsConfig.contacts.get(contactIndex).number);
                            }
                        }
                        pendingNumbers = numbersForContact;

                        // A single number is dialed after the countdown. Several numbers either
                        // dial the first when auto_call is on (default false) or open a picker. An
                        // empty list restores the contact list.
                        if (pendingNumbers.size() == 1) {
                            startCountdownCall(pendingNumbers.get(0), matchedContactName);
                        } else if (pendingNumbers.size() > 1) {
                            String[] numbersArray = new String[pendingNumbers.size()];
                            for (int n = 0; n < pendingNumbers.size(); ++n) {
                                numbersArray[n] = pendingNumbers.get(n);
                            }
                            dialogBuilder = new AlertDialog.Builder(this);
                            AppPreferences prefs = AppPreferences.from(this);
                            boolean autoCall = prefs.getBoolean("auto_call", false);
                            if (autoCall) {
                                startCountdownCall(pendingNumbers.get(0), matchedContactName);
                            } else {
                                // Because the dialog can't be cancelled, it closes only by picking
                                // a number or pressing Cancel.
                                dialogBuilder.setTitle("Number").setCancelable(false).setNegativeButton("Cancel", new ResetOnConfirmListener(this));
                                dialogBuilder.setItems(numbersArray, new StringSelectListener(this, pendingNumbers));
                                dialogBuilder.show();
                            }
                        } else {
                            showContactList(600L);
                            setIconState(micImage);
                        }
                    } else {
                        // Fallback substring search: a contact is kept when its lowercased name
                        // contains the whole lowercased top result; for example, "ann" matches
                        // "Joanne". Each kept contact is copied into a new ContactEntry.
                        ArrayList<ContactEntry> fuzzyMatches = new ArrayList<>();
                        int j;
                        for (j = 0; j < ContactsConfig.contacts.size(); ++j) {
                            if (ContactsConfig.contacts.get(j).name.toLowerCase().contains(recognizedResults.get(0).toLowerCase())) {
                                ContactEntry contact = new ContactEntry();
                                contact.name = ContactsConfig.contacts.get(j).name;
                                contact.number = ContactsConfig.contacts.get(j).number;
                                fuzzyMatches.add(contact);
                            }
                        }

                        if (fuzzyMatches.size() > 0) {
                            String[] nameNumberArray = new String[fuzzyMatches.size()];
                            for (int k = 0; k < fuzzyMatches.size(); ++k) {
                                // Each item reads as name followed by the number in parentheses,
                                // in contact-list order.
                                nameNumberArray[k] = fuzzyMatches.get(k).name + " (" + fuzzyMatches.get(k).number + ")";
                            }
                            dialogBuilder = new AlertDialog.Builder(this);
                            dialogBuilder.setTitle("Number").setCancelable(false).setNegativeButton("Cancel", new ResetOnDismissListener(this));
                            dialogBuilder.setItems(nameNumberArray, new ContactSelectListener(this, fuzzyMatches));
                            dialogBuilder.show();
                        } else {
                            setIconState(micImage);
                            // Concatenating the list prints every alternative in ArrayList's
                            // bracketed, comma-separated form.
                            resultText.setText("We couldn't find " + recognizedResults + " in your contact list");
                            showingNotFound = true;
                        }
                    }
                }
            } else if (data == null) {
                // With no result intent, the mic icon and contact list come back and listening
                // stays disabled.
                setIconState(micImage);
                showContactList(600L);
                ContactsConfig.listeningEnabled = false;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main_voice_dialing);
        toolbar = this.findViewById(R.id.tbObroTo);
        micImage = this.findViewById(R.id.ivMicImage);
        tabLayout = this.findViewById(R.id.tabLayout);
        viewPager = this.findViewById(R.id.viewPager);
        micIconBackground = this.findViewById(R.id.flMicIconBackground);
        progressBar = this.findViewById(R.id.progress);
        cancelImage = this.findViewById(R.id.ivCancel);
        resultText = this.findViewById(R.id.tvResult);
        tabRow = this.findViewById(R.id.llTab);
        this.setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new BackButtonListener(this));
        micIconBackground.setOnClickListener(this);
        cancelImage.setOnClickListener(this);
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.CALL_PHONE", "android.permission.READ_CONTACTS", "android.permission.READ_CALL_LOG"}, 2);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.itemHelp) {
            View helpView = toolbar.findViewById(R.id.itemHelp);
            TapTarget helpBuilder = TapTarget.forView(helpView, "Voice Dialing", "1. Click On Voice Dialing Button \n\n2. Click On Mike Icon \n\n3. Say Your Contact Name or Number \n\n4. Talk with Your Loved Ones \n\n");
            helpBuilder.targetCircleColor(R.color.white);
            helpBuilder.outerCircleColor(R.color.red);
            helpBuilder.titleTextSize(20);
            helpBuilder.titleTextColor(R.color.white);
            helpBuilder.descriptionTextSize(12);
            helpBuilder.titleTextColor(R.color.white);
            helpBuilder.descriptionTextColor(R.color.white);
            helpBuilder.textTypeface(Typeface.SANS_SERIF);
            helpBuilder.drawShadow(true);
            helpBuilder.cancelable(false);
            helpBuilder.tintTarget(true);
            helpBuilder.targetRadius(40);
            TapTargetView.showFor(this, helpBuilder);
        } else if (itemId == R.id.itemSetting) {
            startActivity(new Intent(this, SettingActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!suppressResume) {
            // Both shared lists must be empty; if either has entries, loading is skipped.
            if (ContactsConfig.contacts.size() == 0 && ContactsConfig.contactNames.size() == 0) {
                ContactsUtil.loadContacts(this);
            }
            AppPreferences prefs = AppPreferences.from(this);
            boolean showContacts = prefs.getBoolean("show_contacts", true);
            if (showContacts) {
                // Each such resume builds a new adapter with new fragments; titles are added
                // alongside the fragments so tab i gets title i.
                TabsAdapter adapter = new TabsAdapter(this.getSupportFragmentManager());
                FragmentRecentContacts recent = new FragmentRecentContacts();
                String recentTitle = getString(R.string.recent_cont);
                String frequentTitle;
                adapter.fragments.add(recent);
                adapter.titles.add(recentTitle);
                FragmentFrequentContacts frequent = new FragmentFrequentContacts();
                frequentTitle = getString(R.string.frequent_cont);
                adapter.fragments.add(frequent);
                adapter.titles.add(frequentTitle);
                viewPager.setAdapter(adapter);
                tabLayout.setupWithViewPager(viewPager);
            }

            boolean autoStart = prefs.getBoolean("auto_start", false);
            // listeningEnabled is false right after a recognizer result, a placed call or a return
            // from settings, which keeps auto_start from relaunching the recognizer at those
            // points.
            if (autoStart && ContactsConfig.listeningEnabled) {
                startVoiceRecognition();
            }
            ContactsConfig.listeningEnabled = true;
        } else {
            // Uses up the one-time skip set by a mic tap.
            suppressResume = false;
        }
    }

    /**
     * Static and given the activity, so the timer callback can call it. It builds an ACTION_CALL
     * intent for a tel: URI in a new task and starts it only when CALL_PHONE is granted. It then
     * disables listening and sets leftForCall so onPause treats the next two pauses as part of the
     * call. Without the permission, nothing is dialed and no message appears.
     */
    public static void placeCall(MainActivity activity, String number) {
        activity.setIconState(activity.micImage);
        Intent callIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + number));
        int permissionStatus;
        callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        permissionStatus = ContextCompat.checkSelfPermission(activity, "android.permission.CALL_PHONE");
        if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
            activity.startActivity(callIntent);
            ContactsConfig.listeningEnabled = false;
            ContactsConfig.leftForCall = true;
        }
    }

    /**
     * Returns a new list with each element lowercased in the default locale; the input list is not
     * changed.
     */
    public final ArrayList<String> toLowerCaseList(ArrayList<String> input) {
        ArrayList<String> output = new ArrayList<>();
        for (int i = 0; i < input.size(); ++i) {
            output.add(input.get(i).toLowerCase());
        }
        return output;
    }

    /**
     * Picks the visible icon from the given view's id. Cancel shows only the cancel view, mic
     * shows the mic and hides progress and cancel, and progress shows the progress bar and hides
     * mic and cancel. Any other id changes nothing.
     */
    public final void setIconState(View viewToShow) {
        int viewId = viewToShow.getId();
        if (viewId != R.id.ivCancel) {
            if (viewId != R.id.ivMicImage) {
                if (viewId != R.id.progress) {
                    return;
                }
                micImage.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            } else {
                micImage.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }

            cancelImage.setVisibility(View.GONE);
        } else {
            micImage.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            cancelImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Undoes the slide from startVoiceRecognition: the tab row moves from one screen height below
     * back into place over the given number of milliseconds and stays there through fill-after. A
     * duration of 0, as used after a call, makes it appear at once.
     */
    public final void showContactList(long duration) {
        viewPager.setVisibility(View.VISIBLE);
        Animation slideAnimation = new TranslateAnimation(0.0F, 0.0F, getResources().getDisplayMetrics().heightPixels, 0.0F);
        slideAnimation.setDuration(duration);
        slideAnimation.setFillAfter(true);
        tabRow.startAnimation(slideAnimation);
        resultText.setVisibility(View.GONE);
    }

    @Override
    public final void onBackPressed() {
        if (showingNotFound) {
            showContactList(600L);
            showingNotFound = false;
        } else {
            Intent homeIntent = new Intent(this, StartingAppActivity.class);
            startActivity(homeIntent);
            finish();
        }
    }

    @Override
    public void onClick(View clickedView) {
        int id = clickedView.getId();
        boolean shouldReset;
        if (id != R.id.flMicIconBackground) {
            if (id != R.id.ivCancel) {
                return;
            }
            shouldReset = true;
        } else {
            shouldReset = micImage.getVisibility() == View.GONE && cancelImage.getVisibility() == View.VISIBLE;
        }

        if (!shouldReset) {
            resultText.setText("");
            // Set before launching so that the resume after the recognizer returns does not
            // rebuild tabs or auto-start again.
            suppressResume = true;
            setIconState(progressBar);

            startVoiceRecognition();
        } else {
            // Stops the countdown from startCountdownCall before the call is placed.
            countDownTimer.cancel();
            showContactList(600L);
            setIconState(micImage);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_sms_voice, menu);
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (ContactsConfig.leftForCall) {
            // The call flag is cleared on the second pause after it was set
            if (!this.pausedOnce) {
                this.pausedOnce = true;
                ContactsConfig.listeningEnabled = false;
            } else {
                ContactsConfig.leftForCall = false;
                this.pausedOnce = false;
                ContactsConfig.listeningEnabled = false;
            }
        } else {
            ContactsConfig.listeningEnabled = true;
        }

    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    @Override
    public final AppCompatDelegate getDelegate() {
        if (this.delegate == null) {
            this.delegate = new DelegateWrapper(super.getDelegate());
        }

        return this.delegate;
    }

    static {
        NO_FLAGS = 0;
    }
}
