package ui;

import app.ads.InterstitialAdManager;

/** Voice Search only preloads its interstitial and never shows it forward, so nothing follows its callbacks. */
public final class AdLoadListener implements InterstitialAdManager.InterstitialListener {
    /**
     * All three callbacks do nothing, so a load result never changes the screen.
     */
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdNotShown() {
    }

    @Override
    public void onAdSkipped() {
    }
}
