// Stand-in for LocaleChanger's LocalePreference (com.franmontiel:LocaleChanger, not served here).
package z4;

public enum d_2 {
    PreferSupportedLocale,
    PreferSystemLocale
}
