// Stand-in for LocaleChanger's LocaleResolver (com.franmontiel:LocaleChanger, not served here).
package z4;

import java.util.List;
import java.util.Locale;

public final class e_2 {
    /** Supported locales. */
    public final List<Locale> a;
    /** The system's preferred locales. */
    public final List<Locale> b;
    public final a5.b_2 c;
    public final d_2 d;

    public e_2(List<Locale> supported, List<Locale> preferred, a5.b_2 matcher, d_2 preference) {
        a = supported;
        b = preferred;
        c = matcher;
        d = preference;
    }

    /** The locale to use for a chosen locale; throws f when none of the supported ones matches it. */
    public Locale a(Locale locale) {
        Locale match = a5.a_2.d(locale, a);
        if (match == null) {
            throw new f();
        }
        return d == d_2.PreferSupportedLocale ? match : locale;
    }
}
