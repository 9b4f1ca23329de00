// Stand-in for Google Mobile Ads' AdRequest (play-services-ads, not served here).
package adsdk;

public class AdRequest extends com.google.android.gms.ads.AdRequest {
    public AdRequest(Builder builder) {
        super(builder);
    }
}
