package failure;

/**
 * A failure carried as a checked exception and described by its message.
 */
public class FailureException extends Exception {
    public FailureException(String message) {
        super(message);
    }
}
