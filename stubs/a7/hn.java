// Stand-in for Google Mobile Ads' app-open/interstitial format option (play-services-ads, not served here).
package a7;

public final class hn {
    public final int a;

    public hn(int format) {
        this.a = format;
    }
}
