package data;

import java.util.ArrayList;

/**
 * The SMS screen's shared store: recogniser languages, the inbox and the sent messages.
 */
public class AppData {
    public static ArrayList<LanguageItem> languageList = new ArrayList<>();
    /**
     * Replaced by SmsLoadTask on the main thread, where the pages read them.
     */
    public static ArrayList<SmsItem> inboxMessages = new ArrayList<>();
    public static ArrayList<SmsItem> outboxMessages = new ArrayList<>();
}
