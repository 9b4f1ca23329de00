/*
 * Reacts to the shown app-open ad for AppOpenAdLoader: both dismissal and a show failure open the
 * first screen for the loader's activity.
 */
package app.ads;

import adsdk.AdError;
import adsdk.FullScreenCallback;

public final class AppOpenFullScreenCallback extends FullScreenCallback {
    public final AppOpenAdLoader loader;

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdDismissed() {
        // Drops the finished ad reference.
        loader.appOpenAd = null;
        loader.application.openFirstScreen(loader.activity);
    }

    @Override
    public void onAdFailedToShow(AdError adError) {
        loader.application.openFirstScreen(loader.activity);
    }

    public AppOpenFullScreenCallback(AppOpenAdLoader loader) {
        this.loader = loader;
    }
}
