package exceptions;

/**
 * A value that could not be read as what was asked of it.
 */
public class ParseException extends Exception {
    /**
     * Checked, so every caller must catch or declare it.
     */
    public ParseException(String message) {
        super(message);
    }
}
