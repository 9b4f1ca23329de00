/*
 * Receives the splash app-open load result for AppOpenAdLoader. A loaded ad is stored on the
 * loader, given an AppOpenFullScreenCallback and shown at once on the loader's activity. A load
 * failure opens the first screen so startup continues.
 */
package app.ads;

import adload.AdLoader;
import adsdk.LoadAdError;

public final class AppOpenLoadListener extends AdLoader.LoadCallback{
    public final AppOpenAdLoader holder;

    public AppOpenLoadListener(AppOpenAdLoader holder) {
        this.holder = holder;
    }
    @Override public void onAdLoaded(Object appOpenAd) {
        holder.appOpenAd = (AdLoader) appOpenAd;
        AdUtils.logDebug("onAppOpenAdLoaded : " + ((AdLoader) appOpenAd).getAdInfo());
        AdUtils.logDebug("Will show ad.");
        AdUtils.logDebug("Suitable Place For Display AppOpen Ads");
        AppOpenFullScreenCallback callback = new AppOpenFullScreenCallback(holder);

        // The listener is attached before show so that dismissal and show failure reach the
        // callback.
        holder.appOpenAd.setAdListener(callback);
        holder.appOpenAd.show(holder.activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdUtils.logDebug("onAppOpenAdFailedToLoad : " + loadAdError.message);
        holder.application.openFirstScreen(holder.activity);
    }
}
