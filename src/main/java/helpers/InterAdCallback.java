package helpers;

import android.content.Intent;

import app.ads.InterstitialAdManager;

import com.ralrolix.MainActivity;
import com.ralrolix.SettingsActivity;

/** Opens the shake settings once the settings interstitial is skipped or not shown. */
public final class InterAdCallback implements InterstitialAdManager.InterstitialListener {
    public final MainActivity activity;

    public InterAdCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdSkipped() {
        // Settings open first, then this screen finishes, so Back from settings doesn't return
        // here.
        activity.startActivity(new Intent(activity, SettingsActivity.class));
        activity.finish();
    }

    @Override
    public void onAdNotShown() {
        // A missing ad takes the same path, so settings still open without one.
        onAdSkipped();
    }
}
