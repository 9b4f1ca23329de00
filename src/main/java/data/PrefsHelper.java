package data;

import android.content.Context;
import android.content.SharedPreferences;

/** Voice-search settings: quick_start, quick_start_app and recognition_choice. */
public final class PrefsHelper {
    public SharedPreferences preferences;

    private PrefsHelper(Context context) {
        // Application context, so the handle keeps no activity alive.
        preferences = context.getApplicationContext().getSharedPreferences("voice_search", Context.MODE_PRIVATE);
    }

    /** A light handle on the app's preference file; every call reads the current values. */
    public static PrefsHelper getInstance(Context context) {
        return new PrefsHelper(context);
    }

    public boolean getBoolean(String key) {
        // Unset keys read as false.
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        // apply writes in the background; a read right after already sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }
}
