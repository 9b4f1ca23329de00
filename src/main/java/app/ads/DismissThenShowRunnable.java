/*
 * Closes the loading dialog, attaches an InterstitialShowCallback with retryOnFailure false so
 * that dismissal preloads the next ad, and shows the static interstitial.
 */
package app.ads;

public final class DismissThenShowRunnable implements Runnable {

    @Override
    public void run() {
        manager.loadingDialog.dismiss();
        InterstitialAdManager.showLoadedInterstitial(manager, false);
        InterstitialAdManager.interstitialAd.show(manager.activity);
    }

    public final InterstitialAdManager manager;

    public DismissThenShowRunnable(InterstitialAdManager manager) {
        this.manager = manager;
    }
}
