// Stand-in for Google Mobile Ads' VideoController.VideoLifecycleCallbacks (play-services-ads, not served here).
package adsdk;

public final class AdCallbacks {
    public abstract static class BaseCallback {
        public void onAdClosed() {
        }
    }
}
