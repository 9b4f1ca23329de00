// Stand-in for a shrunk string-builder helper merged into this package: a StringBuilder started with the text.
package androidx.activity.result;

public final class a_2 {
    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
