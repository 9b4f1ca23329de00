// Stand-in for LocaleChanger's LanguageMatchingAlgorithm (com.franmontiel:LocaleChanger, not served here).
package a5;

import java.util.List;
import java.util.Locale;

public final class a_2 implements b_2 {
    /** The supported locale of the same language and country, else of the same language, else null. */
    public static Locale d(Locale locale, List<Locale> supported) {
        for (Locale s : supported) {
            if (s.equals(locale)) {
                return s;
            }
        }
        for (Locale s : supported) {
            if (s.getLanguage().equals(locale.getLanguage())) {
                return s;
            }
        }
        return null;
    }
}
