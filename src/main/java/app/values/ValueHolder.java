package app.values;

/**
 * Marker for the small value classes in app.layout.
 */
public interface ValueHolder {
}
