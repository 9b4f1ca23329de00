// Stand-in for Google Mobile Ads' NativeAd (play-services-ads, not served here).
package i6;

public abstract class b_2 extends com.google.android.gms.ads.nativead.NativeAd {
}
