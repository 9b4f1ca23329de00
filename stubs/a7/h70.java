// Stand-in for LocaleChanger's LocaleChangerDelegate (com.franmontiel:LocaleChanger, not served here).
package a7;

import java.util.Locale;

public final class h70 {
    public final z4.c_2 a;
    public final z4.e_2 b;
    public final z4.a_2 c;
    /** The locale in use. */
    public Locale d;

    public h70(z4.c_2 persistor, z4.e_2 resolver, z4.a_2 appLocaleChanger) {
        a = persistor;
        b = resolver;
        c = appLocaleChanger;
    }
}
