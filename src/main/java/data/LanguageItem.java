package data;

/**
 * One recogniser language: its tag (e.g. "en-US") and its name as shown.
 */
public class LanguageItem {
    public String code;
    /**
     * Fields start null until set; nothing here checks them.
     */
    public String displayName;
}
