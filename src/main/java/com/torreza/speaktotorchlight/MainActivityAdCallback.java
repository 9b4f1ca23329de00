package com.torreza.speaktotorchlight;

import app.ads.InterstitialAdManager;

/**
 * Interstitial callbacks of MainActivity: all empty, the screen goes on by itself.
 */
public final class MainActivityAdCallback implements InterstitialAdManager.InterstitialListener {
    public final MainActivity activity;

    public MainActivityAdCallback(MainActivity activity) {
        this.activity = activity;
    }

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
