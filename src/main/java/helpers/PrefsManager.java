package helpers;

import android.content.Context;
import android.content.SharedPreferences;

/** Shake-light settings: the shake service switch, vibrate on toggle and the shake threshold. */
public final class PrefsManager {
    private final SharedPreferences preferences;

    private PrefsManager(Context context) {
        // The application context keeps no Activity alive through this object.
        preferences = context.getApplicationContext().getSharedPreferences("shake_light", Context.MODE_PRIVATE);
    }

    /** A light handle on the app's preference file; every call reads the current values. */
    public static PrefsManager getInstance(Context context) {
        // A new wrapper each call; all share one file, so they see the same values.
        return new PrefsManager(context);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk later, so following reads see the value.
        preferences.edit().putBoolean(key, value).apply();
    }

    /** The threshold is kept as the text of a whole number, which both the settings and the service read. */
    public String getThreshold(String defaultValue) {
        return preferences.getString("prf_threshold", defaultValue);
    }

    public void setThreshold(String value) {
        // Same key as getThreshold; both sides must use "prf_threshold" for the setting to carry
        // over.
        preferences.edit().putString("prf_threshold", value).apply();
    }
}
