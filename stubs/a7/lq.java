// Stand-in for Google Mobile Ads' init-status listener of the settings manager (play-services-ads, not served here).
package a7;

public final class lq {
    public final mq a;

    public lq(mq manager) {
        a = manager;
    }
}
