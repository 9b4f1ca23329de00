// Stand-in for LocaleChanger's static entry point (com.franmontiel.localechanger.LocaleChanger, not served here).
package a7;

import java.util.Locale;

public final class yf {
    /** The app's locale delegate, set by MyApplication.onCreate. */
    public static h70 v;

    /** setLocale: resolves the locale against the supported ones, saves it and applies it to the app. */
    public static void m(Locale locale) {
        v.d = v.b.a(locale);
        v.a.a(locale);
        v.c.a(v.d);
    }
}
