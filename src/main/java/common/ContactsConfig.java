package common;

import java.util.ArrayList;

import model.ContactEntry;

/** The voice dialer's shared state: the loaded contacts and whether recognition may start by itself. */
public final class ContactsConfig {
    /**
     * True from the start; while false, recognition does not start by itself.
     */
    public static boolean listeningEnabled = true;
    public static boolean leftForCall;
    // Lower-case display names, each once; matched against the lower-cased speech results.
    public static ArrayList<String> contactNames = new ArrayList<>();
    /**
     * One entry per number, so a contact with two numbers appears twice.
     */
    public static ArrayList<ContactEntry> contacts = new ArrayList<>();
}
