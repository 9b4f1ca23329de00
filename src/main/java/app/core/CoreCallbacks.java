package app.core;

/**
 * Callbacks an AppCore reports through.
 */
public interface CoreCallbacks {
    /**
     * Receives the core's results.
     */
    interface ResultListener {
    }
}
