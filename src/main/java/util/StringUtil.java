package util;

/** String joining used by the voice-search routes. */
public final class StringUtil {
    public static String concat(String first, String second) {
        // For example, "a" and "b" give "ab", and a null argument appears as "null".
        return first + second;
    }
}
