// Stand-in for Google Mobile Ads' NativeAd and its OnNativeAdLoadedListener (play-services-ads, not served here).
package nativead;

public abstract class NativeAd extends i6.b_2 {
    public interface OnLoadListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
