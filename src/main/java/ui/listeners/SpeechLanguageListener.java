package ui.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import settings.SettingsStore;

import com.obroto.activity.SettingActivity;

public final class SpeechLanguageListener
        implements DialogInterface.OnClickListener {

    public final SettingActivity activity;

    public SpeechLanguageListener(final SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // i must index supportedLanguages in the same order as the dialog entries. The entry's
        // value is stored as the code.
        SettingsStore languageStore = SettingsStore.get(this.activity);
        String languageCode = this.activity.supportedLanguages.get(i).value;
        SharedPreferences.Editor editor = languageStore.preferences.edit();
        editor.putString("speech_language", languageCode);
        editor.commit();
        // The label is saved as the display name. commit() writes synchronously, so both keys are
        // stored before the label is shown.
        SettingsStore nameStore = SettingsStore.get(this.activity);
        String languageName = this.activity.supportedLanguages.get(i).label;
        SharedPreferences.Editor nameEditor = nameStore.preferences.edit();
        nameEditor.putString("speech_language_name", languageName);
        nameEditor.commit();
        this.activity.speechLanguageText.setText(
                this.activity.supportedLanguages.get(i).label);
        dialogInterface.dismiss();
    }

}
