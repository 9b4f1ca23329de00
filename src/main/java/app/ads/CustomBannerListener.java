/*
 * Stores a loaded native ad in CustomBanner's static nativeAd and asks the banner to inflate it
 * into the container; with a null container the ad is only stored.
 */
package app.ads;

import android.widget.FrameLayout;

import com.calvaLia.CustomBanner;

import nativead.NativeAd;

public final class CustomBannerListener implements NativeAd.OnLoadListener{
    public final CustomBanner banner;
    public final FrameLayout container;

    public CustomBannerListener(CustomBanner banner, FrameLayout container) {
        this.banner = banner;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        CustomBanner.nativeAd = nativeAd;
        if (container != null) {
            banner.inflateNativeAd(container);
        }
    }
}
