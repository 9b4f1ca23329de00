// Stand-in for LocaleChanger's AppLocaleChanger (com.franmontiel:LocaleChanger, not served here).
package z4;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public final class a_2 {
    public final Context context;

    public a_2(Context context) {
        this.context = context;
    }

    /** Makes the locale the default and the application resources' locale. */
    public void a(Locale locale) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
