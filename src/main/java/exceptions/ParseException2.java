package exceptions;

/**
 * A value that could not be read as what was asked of it.
 */
public class ParseException2 extends Exception {
    public ParseException2(String message) {
        super(message);
    }
}
