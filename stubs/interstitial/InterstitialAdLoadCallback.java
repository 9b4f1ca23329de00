// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (play-services-ads, not served here).
package interstitial;

import adsdk.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(LoadAdError loadAdError);
}
