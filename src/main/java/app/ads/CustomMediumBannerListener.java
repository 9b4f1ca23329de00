/*
 * Stores a loaded native ad in CustomMediumBanner's static nativeAd field, then has the banner
 * populate the given container; with a null container the ad is only stored.
 */
package app.ads;

import android.widget.FrameLayout;

import com.calvaLia.CustomMediumBanner;

import nativead.NativeAd;

public final class CustomMediumBannerListener implements NativeAd.OnLoadListener{
    public final CustomMediumBanner banner;
    public final FrameLayout container;

    public CustomMediumBannerListener(CustomMediumBanner banner, FrameLayout container) {
        this.banner = banner;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAds) {
        CustomMediumBanner.nativeAd = nativeAds;
        if (container != null) {
            banner.populateNativeAd(container);
        }
    }
}
