package common;

import android.content.Context;
import android.content.SharedPreferences;

/** The voice dialer's settings (auto_start, auto_call, show_contacts, call_after, speech_language...). */
public class AppPreferences {
    public final SharedPreferences prefs;

    private AppPreferences(Context context) {
        this.prefs = context.getSharedPreferences("voice_dialer", Context.MODE_PRIVATE);
    }

    /**
     * Each call wraps the same file, so all wrappers see the same values.
     */
    public static AppPreferences from(Context context) {
        return new AppPreferences(context);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return this.prefs.getBoolean(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return this.prefs.getString(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // commit writes synchronously, blocking the calling thread until stored.
        this.prefs.edit().putBoolean(key, value).commit();
    }
}
