// Stand-in for Google Mobile Ads' ad size parcel (play-services-ads, not served here); e() is the interstitial size.
package a7;

public final class bn {
    public static bn e() {
        return new bn();
    }
}
