// Stand-in for Google Mobile Ads' AdListener (play-services-ads, not served here).
package com.google.android.gms.ads;

public abstract class AdListener extends v5.b_2 {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    @Override
    public void c(v5.k_2 error) {
        onAdFailedToLoad((LoadAdError) error);
    }
}
