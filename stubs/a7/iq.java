// Stand-in for Google Mobile Ads' request data (play-services-ads, not served here).
package a7;

public final class iq {
    public iq(hq builder) {
    }
}
