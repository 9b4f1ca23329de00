package scoped;

/**
 * A value that depends on the current scope.
 */
public interface ScopedValue {
    /**
     * May give a different result in each scope.
     */
    Object resolve();
}
