package com.torreza.speaktotorchlight;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own preferences: the chosen language and whether one was ever chosen.
 */
public final class PreferenceHelper {
    public final SharedPreferences prefs;

    private PreferenceHelper(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public static PreferenceHelper getInstance(Context context) {
        return new PreferenceHelper(context);
    }

    /** True once a language was chosen (set by the language screen's Done). */
    public boolean isLanguageChosen() {
        return prefs.getBoolean("pref_key_sound_string_code", false);
    }

    /** Saves the chosen language code. */
    public void setLanguage(String language) {
        prefs.edit().putString("pref_key_langugage_code", language).apply();
    }
}
