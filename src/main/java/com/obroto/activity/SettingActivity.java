/*
 * Shows and edits the preferences MainActivity reads: auto start, auto call, contact list
 * visibility, call delay and speech language. onCreate copies the stored values into the
 * checkboxes and the language label and attaches the listeners. Tapping a row either flips its
 * checkbox, which fires that box's change listener, or opens a single-choice dialog. An ordered
 * broadcast asks the speech service for its language details, and the inner LanguageDetailsChecker
 * fills supportedLanguages from the reply for the language dialog.
 */
package com.obroto.activity;

import common.AppPreferences;
import common.ContactsConfig;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.globalcoporation.speaktotorchlight.R;

import ui.listeners.AutoStartToggleListener;
import ui.listeners.AutoCallToggleListener;
import ui.listeners.ShowContactsToggleListener;
import ui.listeners.SpeechLanguageListener;
import ui.listeners.DismissDialogListener;
import ui.listeners.NoOpDialogListener;
import ui.listeners.CallAfterListener;
import ui.listeners.SettingsToMainListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.DelegateWrapper;

import java.util.ArrayList;
import java.util.Locale;

import data.LanguageItem;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {
    public RelativeLayout speechLanguageRow;
    public RelativeLayout autoStartRow;
    public RelativeLayout autoCallRow;
    public RelativeLayout callAfterRow;
    public RelativeLayout showContactsRow;
    public TextView speechLanguageText;
    public CheckBox autoStartCheck;
    public CheckBox autoCallCheck;
    public CheckBox showContactsCheck;
    public AlertDialog.Builder dialogBuilder;
    public Toolbar toolbar;
    /**
     * Filled by LanguageDetailsChecker only while empty, and read by the language dialog.
     */
    public ArrayList<LanguageItem> supportedLanguages = new ArrayList<>();
    public DelegateWrapper delegate;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_setting);
        Toolbar toolbarRef = this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbarRef);
        this.speechLanguageRow = this.findViewById(R.id.rlSpeechLanguage);
        this.autoStartRow = this.findViewById(R.id.rlAutoStart);
        this.autoCallRow = this.findViewById(R.id.rlAutoCallDefault);
        this.callAfterRow = this.findViewById(R.id.rlCallAfter);
        this.showContactsRow = this.findViewById(R.id.rlShowContactList);
        this.speechLanguageText = this.findViewById(R.id.tvSpeechLanguage);
        this.autoStartCheck = this.findViewById(R.id.cbAutoStart);
        this.autoCallCheck = this.findViewById(R.id.cbAutoCallDefault);
        this.showContactsCheck = this.findViewById(R.id.cbShowContactList);
        this.toolbar = this.findViewById(R.id.toolbar);
        // On API 22 and lower, each row gets the ripple drawable as its background.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            this.speechLanguageRow.setBackground(this.getResources().getDrawable(R.drawable.ripple));
            this.autoStartRow.setBackground(this.getResources().getDrawable(R.drawable.ripple));
            this.autoCallRow.setBackground(this.getResources().getDrawable(R.drawable.ripple));
            this.callAfterRow.setBackground(this.getResources().getDrawable(R.drawable.ripple));
            this.showContactsRow.setBackground(this.getResources().getDrawable(R.drawable.ripple));
        }

        // The reply comes back asynchronously to LanguageDetailsChecker. RESULT_OK is only the
        // starting result code, and the intent is limited to one package.
        Intent speechDetailIntent = new Intent("android.speech.action.GET_LANGUAGE_DETAILS");
        speechDetailIntent.setPackage("com.google.android.googlequicksearchbox");
        this.sendOrderedBroadcast(speechDetailIntent, null, new LanguageDetailsChecker(), null, RESULT_OK, null, null);
        AppPreferences prefs = AppPreferences.from(this);
        boolean autoStartEnabled;
        // Each checkbox is set only when its preference is true; otherwise it keeps the state set
        // by the layout.
        autoStartEnabled = prefs.getBoolean("auto_start", false);
        if (autoStartEnabled) {
            this.autoStartCheck.setChecked(true);
        }

        boolean autoCallEnabled = prefs.getBoolean("auto_call", false);
        if (autoCallEnabled) {
            this.autoCallCheck.setChecked(true);
        }

        boolean showContacts = prefs.getBoolean("show_contacts", true);
        if (showContacts) {
            this.showContactsCheck.setChecked(true);
        }

        // The label shows the stored display name, which is kept apart from the speech_language
        // code that MainActivity passes to the recognizer.
        String language = prefs.getString("speech_language_name", "English (United State)");
        this.speechLanguageText.setText(language);
        // The checkbox listeners are attached after the stored values are applied, so these
        // setChecked calls do not fire them.
        this.autoStartRow.setOnClickListener(this);
        this.autoCallRow.setOnClickListener(this);
        this.showContactsRow.setOnClickListener(this);
        this.speechLanguageRow.setOnClickListener(this);
        this.callAfterRow.setOnClickListener(this);
        this.toolbar.setNavigationOnClickListener(new SettingsToMainListener(this));
        this.autoStartCheck.setOnCheckedChangeListener(new AutoStartToggleListener(this));
        this.autoCallCheck.setOnCheckedChangeListener(new AutoCallToggleListener(this));
        this.showContactsCheck.setOnCheckedChangeListener(new ShowContactsToggleListener(this));
    }

    @Override
    public void onClick(View v) {
        boolean shouldCheck;
        switch (v.getId()) {
            case R.id.rlAutoCallDefault:
                shouldCheck = !this.autoCallCheck.isChecked();
                this.autoCallCheck.setChecked(shouldCheck);
                break;
            case R.id.rlAutoStart:
                shouldCheck = !this.autoStartCheck.isChecked();
                this.autoStartCheck.setChecked(shouldCheck);
                break;
            case R.id.rlCallAfter:
                this.dialogBuilder = new AlertDialog.Builder(this);
                ArrayList<String> options = new ArrayList<>();
                options.add("10 seconds");
                options.add("7 seconds");
                options.add("5 seconds");
                options.add("4 seconds");
                options.add("3 seconds");
                options.add("2 seconds");
                options.add("1 seconds");
                options.add("0 seconds");
                String[] optionsArray = new String[options.size()];
                AppPreferences prefs = AppPreferences.from(this);
                // Index 4 is "3 seconds", the default call_after value, and is kept when the
                // stored value matches no option; for example, a stored 6 gives "6 seconds", which
                // matches nothing.
                int selectedIndexCallAfter = 4;
                // Builds the label text from the stored integer so it can be compared with the
                // options; for example, 5 gives "5 seconds", which matches index 2.
                String current = prefs.prefs.getInt("call_after", 3) + " seconds";
                for (int i = 0; i < options.size(); ++i) {
                    optionsArray[i] = options.get(i);

                    if (current.equals(options.get(i))) {
                        selectedIndexCallAfter = i;
                    }
                }

                // CallAfterListener receives the label array, so the chosen index is interpreted
                // against the same labels shown here.
                this.dialogBuilder.setTitle(R.string.call_after).setSingleChoiceItems(optionsArray, selectedIndexCallAfter, new CallAfterListener(this, optionsArray)).setNegativeButton("Cancel", new NoOpDialogListener());
                this.dialogBuilder.show();
                break;
            case R.id.rlShowContactList:
                shouldCheck = !this.showContactsCheck.isChecked();
                this.showContactsCheck.setChecked(shouldCheck);
                break;
            case R.id.rlSpeechLanguage:
                Intent getLanguageIntent = new Intent("android.speech.action.GET_LANGUAGE_DETAILS");
                getLanguageIntent.setPackage("com.google.android.googlequicksearchbox");
                // This reply is handled after onClick returns, so the list built below uses
                // languages from an earlier reply; if none has arrived yet, the dialog has no
                // items.
                this.sendOrderedBroadcast(getLanguageIntent, null, new LanguageDetailsChecker(), null, RESULT_OK, null, null);
                String[] languages = new String[this.supportedLanguages.size()];
                AppPreferences languagePrefs = AppPreferences.from(this);
                String currentLanguage = languagePrefs.getString("speech_language", "en-US");
                // Stays 0, the first entry, when the stored code (default en-US) is not in the
                // list.
                int selectedIndex = 0;
                for (int i = 0; i < this.supportedLanguages.size(); ++i) {
                    languages[i] = this.supportedLanguages.get(i).displayName;

                    if (currentLanguage.equals(this.supportedLanguages.get(i).code)) {
                        selectedIndex = i;
                    }
                }

                this.dialogBuilder = new AlertDialog.Builder(this);
                this.dialogBuilder.setTitle("Speech Language");
                this.dialogBuilder.setSingleChoiceItems(languages, selectedIndex, new SpeechLanguageListener(this));
                this.dialogBuilder.setNegativeButton("Cancel", new DismissDialogListener());
                this.dialogBuilder.show();
        }
    }

    @Override
    public final void onBackPressed() {
        Intent mainIntent = new Intent(this, MainActivity.class);
        this.startActivity(mainIntent);
        ContactsConfig.listeningEnabled = false;
        this.finish();
    }

    @Override
    public final AppCompatDelegate getDelegate() {
        if (this.delegate == null) {
            // Created lazily and cached, so later calls return the same wrapper.
            this.delegate = new DelegateWrapper(super.getDelegate());
        }

        return this.delegate;
    }

    /**
     * Result receiver for the language-details broadcast. Only while supportedLanguages is empty,
     * it turns each supported language tag in the result extras into a LanguageItem with a
     * readable name. Once the list has entries, later replies add nothing, so repeated taps on the
     * language row do not duplicate entries.
     */
    public class LanguageDetailsChecker extends BroadcastReceiver {
        public ArrayList languageList;
        public String preferredLanguage;
        public LanguageItem languageEntry;

        @Override
        public final void onReceive(Context context, Intent intent) {
            // With true, getResultExtras returns an empty bundle instead of null when the reply
            // has no extras, so the key checks below are enough.
            Bundle bundle = this.getResultExtras(true);

            if (SettingActivity.this.supportedLanguages.size() == 0) {
                if (bundle.containsKey("android.speech.extra.LANGUAGE_PREFERENCE")) {
                    this.preferredLanguage = bundle.getString("android.speech.extra.LANGUAGE_PREFERENCE");
                    Locale locale = new Locale(this.preferredLanguage);
                    locale.getDisplayLanguage(locale);
                }

                if (bundle.containsKey("android.speech.extra.SUPPORTED_LANGUAGES")) {
                    this.languageList = bundle.getStringArrayList("android.speech.extra.SUPPORTED_LANGUAGES");

                    for (int i = 0; i < this.languageList.size(); ++i) {
                        this.languageEntry = new LanguageItem();
                        this.languageEntry.code = (String) this.languageList.get(i);
                        String code = (String) this.languageList.get(i);
                        // Build a locale from the dash-separated tag parts to get a readable name
                        String[] parts = code.split("-");
                        Locale displayLocale;
                        // For example, "en-US" splits into two parts and uses the
                        // language-and-country form, while a bare "fr" uses the one-argument form.
                        if (parts.length > 2) {
                            displayLocale = new Locale(parts[0], parts[1], parts[2]);
                        } else if (parts.length > 1) {
                            displayLocale = new Locale(parts[0], parts[1]);
                        } else {
                            displayLocale = new Locale(parts[0]);
                        }

                        // getDisplayName uses the device default locale, so names appear in the
                        // phone's language rather than in each listed language.
                        this.languageEntry.displayName = displayLocale.getDisplayName();
                        SettingActivity.this.supportedLanguages.add(this.languageEntry);
                    }
                }

            }
        }
    }
}
