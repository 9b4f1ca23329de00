/*
 * Opens the calculator for the mode chosen earlier when an interstitial ad is not shown or is
 * skipped: 101 opens the normal calculator and 102 the voice one. Any other mode opens nothing.
 */
package app.listeners;

import com.rennerio.activity.ActivityCalculatorSelection;

public final class SelectionActivityRefresher implements app.ads.InterstitialAdManager.InterstitialListener {
    public final ActivityCalculatorSelection activity;

    public SelectionActivityRefresher(ActivityCalculatorSelection activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdNotShown() {
        if (this.activity.selectedMode == 101) {
            this.activity.openNormalCalculator();
        } else if (this.activity.selectedMode == 102) {
            this.activity.openVoiceCalculator();
        }
    }

    @Override
    public final void onAdSkipped() {
        if (this.activity.selectedMode == 101) {
            this.activity.openNormalCalculator();
        } else if (this.activity.selectedMode == 102) {
            this.activity.openVoiceCalculator();
        }
    }
}
