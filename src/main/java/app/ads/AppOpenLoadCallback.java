/*
 * Load callback for AppOpenManager: a loaded ad is cast to AdLoader, stored in manager.appOpenAd
 * and then reported via manager.onAdLoaded; a failure is only logged.
 */
package app.ads;

import android.util.Log;

import adload.AdLoader;
import adsdk.LoadAdError;

import com.calvaLia.AppOpenManager;

public final class AppOpenLoadCallback extends AdLoader.LoadCallback {
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(Object ad) {
        // Stored before onAdLoaded runs so the manager already holds the ad there.
        manager.appOpenAd = (AdLoader) ad;
        manager.onAdLoaded();
        Log.d("CUSTAD", "onAppOpenAdLoaded : " + ((AdLoader) ad).getAdInfo());
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("CUSTAD", "onAppOpenAdFailedToLoad : " + loadAdError.message);
    }
}
