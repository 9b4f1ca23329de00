/*
 * Interstitial-ad listener for ColorActivity whose three callbacks are all empty, so loading, not
 * showing or skipping an ad leaves the screen unchanged.
 */
package com.torreza.speaktotorchlight;

import app.ads.InterstitialAdManager;

public final class ColorActivityCallback implements InterstitialAdManager.InterstitialListener {
    public final ColorActivity activity;

    public ColorActivityCallback(ColorActivity colorActivity) {
        activity = colorActivity;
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
