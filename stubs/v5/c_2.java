// Stand-in for Google Mobile Ads' AdLoadCallback (play-services-ads, not served here).
package v5;

public abstract class c_2<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(k_2 loadAdError) {
    }
}
