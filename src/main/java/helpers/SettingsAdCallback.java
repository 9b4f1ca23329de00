package helpers;

import app.ads.InterstitialAdManager;

import com.ralrolix.SettingsActivity;

/** The shake settings show no forward interstitial, so nothing follows its callbacks. */
public final class SettingsAdCallback implements InterstitialAdManager.InterstitialListener {
    public final SettingsActivity activity;

    public SettingsAdCallback(SettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * All three callbacks do nothing, so the settings screen stays put whatever the ad does.
     */
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdSkipped() {
    }

    @Override
    public void onAdNotShown() {
    }
}
