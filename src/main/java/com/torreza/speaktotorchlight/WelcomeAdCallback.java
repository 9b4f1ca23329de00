/*
 * Receives interstitial outcomes for the welcome screen. When the ad is skipped or not shown while
 * a next-screen move is pending, it continues to the next screen; a finished load needs no action.
 */
package com.torreza.speaktotorchlight;

import app.ads.InterstitialAdManager;

public final class WelcomeAdCallback implements InterstitialAdManager.InterstitialListener {
    public final welcomeActivity activity;

    public WelcomeAdCallback(welcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdSkipped() {
        // pendingAction is set only by the Skip and Got it buttons, so an ad event with no such
        // click moves nowhere.
        if (activity.pendingAction == welcomeActivity.NEXT_SCREEN_PENDING) {
            activity.launchNextScreen();
        }
    }

    @Override
    public void onAdNotShown() {
        if (activity.pendingAction == welcomeActivity.NEXT_SCREEN_PENDING) {
            activity.launchNextScreen();
        }
    }
}
