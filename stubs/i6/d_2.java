// Stand-in for Google Mobile Ads' InitializationStatus (play-services-ads, not served here).
package i6;

public final class d_2 {
    public final a7.mq a;

    public d_2(a7.mq manager) {
        a = manager;
    }
}
