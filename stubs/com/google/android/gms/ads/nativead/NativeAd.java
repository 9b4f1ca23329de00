// Stand-in for Google Mobile Ads' NativeAd (play-services-ads, not served here).
package com.google.android.gms.ads.nativead;

import a7.pq;

public abstract class NativeAd {
    /** getBody */
    public abstract String a();

    /** getCallToAction */
    public abstract String b();

    /** getMediaContent */
    public abstract pq c();

    /** getStarRating */
    public abstract Double d();
}
