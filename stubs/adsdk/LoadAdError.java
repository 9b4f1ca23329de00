// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads, not served here).
package adsdk;

public class LoadAdError {
    public final String message;

    public LoadAdError(String message) {
        this.message = message;
    }
}
