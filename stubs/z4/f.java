// Stand-in for LocaleChanger's UnsupportedLocaleException (com.franmontiel:LocaleChanger, not served here).
package z4;

public final class f extends RuntimeException {
}
