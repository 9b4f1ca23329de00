// Stand-in for LocaleChanger's LocalePersistor (com.franmontiel:LocaleChanger, not served here).
package z4;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public final class c_2 {
    public static SharedPreferences a;

    public c_2(Context context) {
        a = context.getSharedPreferences("localechanger_preferences", Context.MODE_PRIVATE);
    }

    /** Saves the chosen locale. */
    public void a(Locale locale) {
        a.edit().putString("language", locale.getLanguage()).putString("country", locale.getCountry())
                .putString("variant", locale.getVariant()).apply();
    }
}
