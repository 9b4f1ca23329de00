/*
 * Full-screen callback attached just before an interstitial is shown. It clears the static ad once
 * the ad appears, resets the application's pendingCount on dismissal, and routes completion to the
 * forward or back listener according to manager.isBackAdFlow.
 */
package app.ads;

import com.torreza.speaktotorchlight.MyApplication;

import adsdk.AdError;
import adsdk.FullScreenCallback;

public final class InterstitialShowCallback extends FullScreenCallback {

    @Override
    public void onAdShown() {
        // Clearing on show lets loadInterstitial request a fresh ad, since it loads only while the
        // field is null.
        InterstitialAdManager.interstitialAd = null;
        AdUtils.logDebug("The ad was shown.");
    }

    @Override
    public void onAdDismissed() {
        AdUtils.logDebug("The ad was dismissed.");
        // Reset so that AdUtils.isClickIntervalPassed counts from zero again after an ad closes.
        MyApplication.pendingCount = 0;
        if (!manager.isBackAdFlow) {
            InterstitialAdManager.InterstitialListener listener = manager.listener;
            if (listener != null) {
                listener.onAdSkipped();
            }

        } else if (manager.isBackAdFlow) {
            InterstitialAdManager.OnFinishedListener backListener = manager.backListener;
            if (backListener != null) {
                backListener.onFinished();
            }
        }

        // Only the non-retry variant preloads here; a failed show never preloads.
        if (!retryOnFailure) {
            manager.preloadInterstitial(manager.currentAdTag, manager.nextAdTag);
        }

    }

    @Override
    public void onAdFailedToShow(AdError adError) {
        AdUtils.logDebug("The ad failed to show.");
        // A failure reports onAdNotShown on the forward path, where a dismissal reports
        // onAdSkipped.
        if (!manager.isBackAdFlow) {
            InterstitialAdManager.InterstitialListener listener = manager.listener;
            if (listener != null) {
                listener.onAdNotShown();
            }
        }

        if (manager.isBackAdFlow) {
            InterstitialAdManager.OnFinishedListener backListener = manager.backListener;
            if (backListener != null) {
                backListener.onFinished();
            }
        }

    }

    public final InterstitialAdManager manager;
    public final boolean retryOnFailure;

    public InterstitialShowCallback(InterstitialAdManager manager, boolean retryOnFailure) {
        this.manager = manager;
        this.retryOnFailure = retryOnFailure;
    }
}
