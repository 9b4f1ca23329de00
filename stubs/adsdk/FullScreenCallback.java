// Stand-in for Google Mobile Ads' FullScreenContentCallback (play-services-ads, not served here).
package adsdk;

public abstract class FullScreenCallback {
    public void onAdShown() {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToShow(AdError adError) {
    }
}
