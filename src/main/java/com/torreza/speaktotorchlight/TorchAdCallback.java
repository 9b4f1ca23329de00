package com.torreza.speaktotorchlight;

import app.ads.InterstitialAdManager;

/**
 * Interstitial callbacks of TourchActivity: all empty, the screen goes on by itself.
 */
public final class TorchAdCallback implements InterstitialAdManager.InterstitialListener {
    public final TourchActivity activity;

    public TorchAdCallback(TourchActivity activity) {
        this.activity = activity;
    }

    /**
     * No outcome changes anything, so the ad never holds up the torch screen.
     */
    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdNotShown() {
    }

    @Override
    public final void onAdSkipped() {
    }
}
