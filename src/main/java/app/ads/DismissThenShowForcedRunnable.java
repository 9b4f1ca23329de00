/*
 * Delayed step of an interstitial show: closes the loading dialog, attaches an
 * InterstitialShowCallback with retryOnFailure true, then shows the static interstitial on the
 * manager's activity.
 */
package app.ads;

public final class DismissThenShowForcedRunnable implements Runnable {

    @Override
    public void run() {
        manager.loadingDialog.dismiss();
        InterstitialAdManager.showLoadedInterstitial(manager, true);
        InterstitialAdManager.interstitialAd.show(manager.activity);
    }

    public final InterstitialAdManager manager;

    public DismissThenShowForcedRunnable(InterstitialAdManager manager) {
        this.manager = manager;
    }
}
