package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The Voice SMS settings: show_recognition_variants, standard_voice_app, warning, lan_tag.
 */
public class AppPrefs {
    public SharedPreferences preferences;

    public AppPrefs(Context context) {
        // Every instance opens the same "voice_sms" file, so all see the same values.
        preferences = context.getSharedPreferences("voice_sms", Context.MODE_PRIVATE);
    }

    public static AppPrefs getInstance(Context context) {
        return new AppPrefs(context);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk later, so following reads see the value.
        preferences.edit().putBoolean(key, value).apply();
    }
}
