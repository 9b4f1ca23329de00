package app.functional;

/**
 * An optional value: Present holds one.
 */
public abstract class Option<T> {
    /**
     * Only meaningful when isPresent() returns true.
     */
    public abstract T get();

    public abstract boolean isPresent();
}
