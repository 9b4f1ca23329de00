// Stand-in for Google Mobile Ads' OnNativeAdLoadedListener wrapper (play-services-ads, not served here).
package a7;

public final class j30 {
    public j30(nativead.NativeAd.OnLoadListener listener) {
    }
}
