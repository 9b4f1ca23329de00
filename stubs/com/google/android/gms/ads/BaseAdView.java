// Stand-in for Google Mobile Ads' BaseAdView (play-services-ads, not served here): nothing fills it.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {
    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Loads nothing here; the real view requests and shows an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
