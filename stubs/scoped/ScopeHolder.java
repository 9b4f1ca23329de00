// Stand-in for the scoped-value holder of the library code merged into core.VoiceSearchHelper.
package scoped;

public final class ScopeHolder {
    public static final ThreadLocal<ScopedValue> supplier = new ThreadLocal<>();
}
