package data;

/**
 * One message: the sender's address (inbox) or recipient's name (outbox), its text and its time.
 */
public class SmsItem {
    public String name;
    public String body;
    public long time;
}
