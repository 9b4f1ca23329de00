// Stand-in for Google Mobile Ads' AppOpenAd (play-services-ads, not served here): no ad ever fills.
package adload;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adsdk.AdRequest;
import adsdk.FullScreenCallback;
import adsdk.LoadAdError;

public abstract class AdLoader {
    public static void load(Context context, String adUnitId, AdRequest request, LoadCallback callback) {
        // Always fails with no fill here; the real SDK requests an ad.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new LoadAdError("No fill.")));
    }

    /** getResponseInfo */
    public abstract Object getAdInfo();

    /** setFullScreenContentCallback */
    public abstract void setAdListener(FullScreenCallback callback);

    public abstract void show(Activity activity);

    public abstract static class LoadCallback {
        public abstract void onAdLoaded(Object ad);

        public abstract void onAdFailedToLoad(LoadAdError loadAdError);
    }
}
