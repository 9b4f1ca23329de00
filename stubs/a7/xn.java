// Stand-in for Google Mobile Ads' client singleton holding the flag reader (play-services-ads, not served here).
package a7;

public final class xn {
    public static final xn d = new xn();
    public final Flags c = new Flags();

    /** Reads flags: every one is off. */
    public static final class Flags {
        public Boolean a(jr flag) {
            return Boolean.FALSE;
        }
    }
}
