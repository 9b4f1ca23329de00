// Stand-in for Google Mobile Ads' client singleton (play-services-ads, not served here).
package a7;

public final class wn {
    public static final wn f = new wn();
    public final un b = new un();
}
