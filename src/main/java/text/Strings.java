package text;

public final class Strings {
    /**
     * Joins two strings in order; a null argument appears as "null".
     */
    public static String concat(String first, String second) {
        // For example, concat("ab", null) returns "abnull" and does not throw.
        return first + second;
    }
}
