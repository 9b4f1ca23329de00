package model;

/** A contact's display name and one of its phone numbers. */
public class ContactEntry {
    public String name;
    /**
     * Both fields stay null until the caller fills them.
     */
    public String number;
}
