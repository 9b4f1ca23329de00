package failure;

public interface FailureHandler {
    /**
     * Handles the failure and returns whatever the caller uses in its place.
     */
    Object fail(FailureException failure);
}
