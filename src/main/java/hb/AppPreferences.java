package hb;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The Voice Note settings (theme colour, text size, auto-save, reminder tone) in one
 * SharedPreferences file.
 */
public class AppPreferences {
    private static AppPreferences instance;
    private final Context context;
    private final SharedPreferences prefs;

    private AppPreferences(Context context) {
        // Always the application context, since only getInstance builds this.
        this.context = context;
        prefs = context.getSharedPreferences("voice_note", Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance(Context context) {
        // Cached on the application context, so it keeps no activity alive; another application
        // context replaces it.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new AppPreferences(context.getApplicationContext());
        }
        return instance;
    }

    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    /** The stored text, or "" when unset. */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public boolean isFromNotification() {
        // Unset flags read as false.
        return prefs.getBoolean("from_notification", false);
    }

    public boolean isAutoSaveEnabled() {
        return prefs.getBoolean("auto_save", false);
    }

    public void put(String key, int value) {
        // apply writes in the background; a read right after already sees the value.
        prefs.edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
