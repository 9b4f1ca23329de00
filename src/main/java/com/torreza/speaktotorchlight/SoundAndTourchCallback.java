/*
 * Interstitial-ad listener for SoundAndTourchActivity; onAdLoaded, onAdNotShown and onAdSkipped
 * are all empty, so none of these ad events changes that screen.
 */
package com.torreza.speaktotorchlight;

import app.ads.InterstitialAdManager;

public final class SoundAndTourchCallback implements InterstitialAdManager.InterstitialListener {
    public final SoundAndTourchActivity activity;

    public SoundAndTourchCallback(SoundAndTourchActivity soundAndTourchActivity) {
        activity = soundAndTourchActivity;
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
