// Stand-in for play-services-basement's Preconditions (not served here).
package r6;

public final class m_2 {
    /** checkNotNull */
    public static <T> T i(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
