package scoped;

import app.functional.Supplier;

/**
 * Gives the current scope's value; set by whoever opens the scope.
 */
public final class ScopeHolder {
    /**
     * Static and unset until assigned, so reading it before then gives null.
     */
    public static Supplier<ScopedValue> supplier;
}
