// Stand-in for LocaleChanger's MatchingLocales (supported match a, preferred locale b) (not served here).
package a5;

import java.util.Locale;

public final class c_2 {
    public final Locale a;
    public final Locale b;

    public c_2(Locale supported, Locale preferred) {
        a = supported;
        b = preferred;
    }
}
