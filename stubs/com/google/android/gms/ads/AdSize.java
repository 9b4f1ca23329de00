// Stand-in for Google Mobile Ads' AdSize (play-services-ads, not served here).
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    /** getCurrentOrientationAnchoredAdaptiveBannerAdSize */
    public static AdSize a(Context context, int widthDp) {
        // Ignores the width and gives a blank size; the real SDK computes the banner size.
        return new AdSize();
    }
}
