package helper;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

/**
 * The app's one preferences utility (callers import it from several packages); all values live in
 * one preferences file.
 */
public final class PrefsHelper2 {
    private PrefsHelper2() {
    }

    private static SharedPreferences prefs(Context context) {
        // The same file on every call; the platform caches it, so repeated lookups are cheap.
        return context.getSharedPreferences("speak_torch_prefs", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return prefs(context).getBoolean(key, def);
    }


    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }


    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }


    public static int getInt(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    public static void putInt(Context context, String key, int value) {
        // apply returns at once and stores in the background.
        prefs(context).edit().putInt(key, value).apply();
    }

    /** True when a service of this class is running in this app. */
    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // From API 26 this lists only this app's own services.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            // Compared by full class name, so a class of the same simple name in another package
            // does not match.
            if (serviceClass.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    /** Shows the play/stop icon at the start of the label. */
    public static void setDrawable(TextView textView, int drawableRes) {
        // Relative start: left in LTR, right in RTL layouts; 0 clears the other sides.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }
}
