// Stand-in for LocaleChanger's SystemLocaleRetriever (com.franmontiel:LocaleChanger, not served here).
package b5;

import android.content.res.Resources;
import android.os.LocaleList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class a_2 {
    /** The system's preferred locales, in order. */
    public static List<Locale> a() {
        LocaleList locales = Resources.getSystem().getConfiguration().getLocales();
        List<Locale> list = new ArrayList<>();
        for (int i = 0; i < locales.size(); i++) {
            list.add(locales.get(i));
        }
        return list;
    }
}
