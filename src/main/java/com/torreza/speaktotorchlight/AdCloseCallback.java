package com.torreza.speaktotorchlight;

import app.ads.InterstitialAdManager;

/**
 * The settings list shows only the back interstitial, whose end runs backListener; the forward
 * callbacks have nothing to do.
 */
public final class AdCloseCallback implements InterstitialAdManager.InterstitialListener {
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
