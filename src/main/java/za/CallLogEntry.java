package za;

/** A call-log number and the date of its latest call. */
public class CallLogEntry {
    public String number;
    /**
     * The date is kept as text, so its format is whatever the writer stored.
     */
    public String date;
}
