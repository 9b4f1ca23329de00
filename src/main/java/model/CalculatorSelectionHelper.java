package model;

import android.content.Context;
import android.content.SharedPreferences;

/** The saved theme choice ("system", "light" or "dark"), in the prefs file SplashScreen reads. */
public class CalculatorSelectionHelper {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public CalculatorSelectionHelper(Context context) {
        this.preferences = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        // One shared editor; its changes take effect only after apply or commit.
        this.editor = this.preferences.edit();
    }

    public String getTheme() {
        // The key is spelled "them"; a writer using another key leaves this at "system".
        return this.preferences.getString("them", "system");
    }
}
