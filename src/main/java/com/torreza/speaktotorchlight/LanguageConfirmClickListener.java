/*
 * Handles three confirm-style buttons chosen by kind. Kind 0 applies the language picked on
 * LanguageActivity and moves on, 1 saves the sound duration and goes back, and any other kind
 * leaves the welcome screen for the device home screen. Each branch casts target to its own
 * activity type, so kind and target must be paired correctly.
 */
package com.torreza.speaktotorchlight;

import androidx.appcompat.app.AppCompatActivity;

import a7.yf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import java.util.Locale;

import helper.PrefsHelper2;

public final class LanguageConfirmClickListener implements View.OnClickListener {

    public final int kind;
    public final AppCompatActivity target;

    public LanguageConfirmClickListener(AppCompatActivity base, int i) {
        kind = i;
        target = base;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default: {
                welcomeActivity activity = (welcomeActivity) target;
                // Sends the user to the home screen
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.HOME");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                // Finishing after starting the home activity removes the welcome screen from the
                // back stack.
                activity.finish();
                return;
            }
            case 1: {
                Setting_Sound activity = (Setting_Sound) target;
                // Persists the chosen duration under SET_SOUND_SECOND before going back.
                PrefsHelper2.putString(activity, "SET_SOUND_SECOND", activity.selectedDuration);
                activity.onBackPressed();
                return;
            }
            case 0: {
                LanguageActivity activity = (LanguageActivity) target;
                activity.loadingView.setVisibility(View.VISIBLE);
                String language = null;
                Locale locale = null;
                // Rows are tested in a fixed order and the first selected one wins; for example,
                // if both the French and Hindi rows report selected, French is applied.
                if (activity.frenchLayout.isSelected()) {
                    language = "fr";
                    locale = new Locale("fr", "FR");
                } else if (activity.hindiLayout.isSelected()) {
                    language = "hi";
                    locale = new Locale("hi", "IN");
                } else if (activity.englishLayout.isSelected()) {
                    language = "en";
                    locale = new Locale("en", "US");
                } else if (activity.spanishLayout.isSelected()) {
                    language = "es";
                    locale = new Locale("es", "ES");
                } else if (activity.germanLayout.isSelected()) {
                    language = "de";
                    locale = new Locale("de", "DE");
                } else if (activity.indonesianLayout.isSelected()) {
                    // Java's Locale uses the older code "in" for Indonesian, and the stored
                    // language string uses the same code.
                    language = "in";
                    locale = new Locale("in", "ID");
                } else if (activity.portugueseLayout.isSelected()) {
                    language = "pt";
                    locale = new Locale("pt", "PT");
                }
                // Nothing is applied when no language is selected
                if (locale != null) {
                    yf.m(locale);
                    Locale.setDefault(locale);
                    PreferenceHelper.getInstance(activity).setLanguage(language);
                }
                // When a language has been chosen before, the user goes straight to the drawer
                // screen; otherwise the welcome screen comes next.
                if (activity.prefHelper.isLanguageChosen()) {
                    activity.startActivity(new Intent(activity, MainDrawerActivity.class));
                    activity.loadingView.setVisibility(View.VISIBLE);
                } else {
                    activity.startActivity(new Intent(activity, welcomeActivity.class));
                }
                activity.finish();
                // This flag is written with commit, which saves synchronously; it still runs after
                // finish because finish only schedules the activity's end.
                SharedPreferences.Editor editor = activity.prefHelper.prefs.edit();
                editor.putBoolean("pref_key_sound_string_code", true);
                editor.commit();
                return;
            }
        }
    }
}
