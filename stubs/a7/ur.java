// Stand-in for Google Mobile Ads' flag registry (play-services-ads, not served here).
package a7;

import android.content.Context;

public final class ur {
    /** The "init available" flag: off here. */
    public static final jr j3 = new jr();

    public static void a(Context context) {
    }
}
