/*
 * Dialog item handler for the speech language choice. It saves the chosen entry's code under
 * "speech_language" and its displayName under "speech_language_name", shows the name in the
 * activity's speechLanguageText, and dismisses the dialog.
 */
package ui.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import common.AppPreferences;

import com.obroto.activity.SettingActivity;

public final class SpeechLanguageListener
        implements DialogInterface.OnClickListener {

    public final SettingActivity activity;

    public SpeechLanguageListener(final SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // which must index supportedLanguages in the same order as the dialog entries. The entry's
        // code is stored as the language.
        AppPreferences languageStore = AppPreferences.from(this.activity);
        String languageCode = this.activity.supportedLanguages.get(which).code;
        SharedPreferences.Editor editor = languageStore.prefs.edit();
        editor.putString("speech_language", languageCode);
        editor.commit();
        // The name is saved in a second, separate commit, so for a moment a reader can see the new
        // code next to the old name.
        AppPreferences nameStore = AppPreferences.from(this.activity);
        String languageName = this.activity.supportedLanguages.get(which).displayName;
        SharedPreferences.Editor nameEditor = nameStore.prefs.edit();
        nameEditor.putString("speech_language_name", languageName);
        nameEditor.commit();
        // Reading displayName again from the same index keeps the label equal to the stored name.
        this.activity.speechLanguageText.setText(
                this.activity.supportedLanguages.get(which).displayName);
        dialogInterface.dismiss();
    }

}
