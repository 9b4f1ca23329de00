// Stand-in for Google Mobile Ads' AdSize (play-services-ads, not served here).
package v5;

import android.content.Context;

public class f extends com.google.android.gms.ads.AdSize {
    /** getCurrentOrientationAnchoredAdaptiveBannerAdSize */
    public static f a(Context context, int widthDp) {
        // Width is ignored.
        return new f();
    }
}
