// Stand-in for Google Mobile Ads' request builder data (play-services-ads, not served here).
package a7;

import java.util.HashSet;

public final class hq {
    /** Test device ids. */
    public final HashSet<String> d = new HashSet<>();
}
