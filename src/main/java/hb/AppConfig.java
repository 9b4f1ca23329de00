package hb;

import android.app.Activity;
import android.graphics.Color;

import com.globalcoporation.speaktotorchlight.R;

/**
 * Theme values of the Voice Note screens, taken from the chosen theme colour.
 */
public final class AppConfig {
    /** Theme of every dialog of the notes screens, pickers included. */
    public static int dialogTheme = R.style.AppAlertDialog;
    /** Light shade of the theme colour behind the selection bars. */
    public static int backgroundColor;
    /** Background of a selected row. */
    public static int selectionColor;

    private AppConfig() {
    }

    public static void applyTheme(Activity activity) {
        // bg_color is used until a theme colour has been chosen.
        int color = AppPreferences.getInstance(activity).getInt("theme_color", activity.getResources().getColor(R.color.bg_color));
        // Same colour at alpha 40 of 255 (about 16%); the selection uses 70 (about 27%).
        backgroundColor = Color.argb(40, Color.red(color), Color.green(color), Color.blue(color));
        selectionColor = Color.argb(70, Color.red(color), Color.green(color), Color.blue(color));
        // The status bar takes the full colour, not a shade.
        activity.getWindow().setStatusBarColor(color);
    }
}
