package data;

/**
 * A measured value as it was read, in text.
 */
public final class DataValue {
    /**
     * Kept exactly as read; nothing here parses it.
     */
    public final String text;

    public DataValue(String text) {
        this.text = text;
    }
}
