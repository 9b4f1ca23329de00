// Stand-in for Google Mobile Ads' AdRequest (play-services-ads, not served here).
package com.google.android.gms.ads;

public class AdRequest {
    /**
     * The builder's settings are dropped here, unlike the real AdRequest.
     */
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
