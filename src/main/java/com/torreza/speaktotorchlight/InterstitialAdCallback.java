package com.torreza.speaktotorchlight;

import app.ads.InterstitialAdManager;

/**
 * Carries on with the menu tile that was tapped once the interstitial is over or was not shown.
 */
public final class InterstitialAdCallback implements InterstitialAdManager.InterstitialListener {
    public final StartingAppActivity activity;

    public InterstitialAdCallback(StartingAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdNotShown() {
        StartingAppActivity.runPendingAction(activity);
    }

    @Override
    public void onAdSkipped() {
        StartingAppActivity.runPendingAction(activity);
    }
}
