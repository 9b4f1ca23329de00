/*
 * Manages one activity's interstitial ads around a single ad held in a static field shared by all
 * managers. Per-tag config values, fetched through fetchAdValue, pick the path: "1", "3" and "4"
 * allow the forward show in showInterstitial, "2" and "3" allow the back show in
 * showBackInterstitial, and "0" turns the tag off. Either path shows a non-cancelable dialog; 1.5
 * seconds later DismissThenShowRunnable attaches an InterstitialShowCallback and shows the ad.
 * That callback notifies listener or backListener according to isBackAdFlow and preloads again
 * from currentAdTag and nextAdTag.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.torreza.speaktotorchlight.MyApplication;
import com.globalcoporation.speaktotorchlight.R;

import interstitial.InterstitialAd;
import interstitial.InterstitialAdLoadCallback;

import adsdk.AdRequest;
import adsdk.LoadAdError;

public final class InterstitialAdManager {

    public final Activity activity;
    /**
     * Tag whose value gates the next show; preloadInterstitial sets it, and showInterstitial reads
     * it before replacing it with its own tag argument.
     */
    public String currentAdTag;
    /**
     * Tag from showInterstitial's adId argument, later given to preloadInterstitial as the tag
     * whose value is the ad id to load.
     */
    public String nextAdTag;
    public Dialog loadingDialog;

    public InterstitialAdManager.InterstitialListener listener;
    /**
     * Shared by every manager; loadInterstitial only loads while it is null, and
     * InterstitialShowCallback clears it once the ad appears.
     */
    public static InterstitialAd interstitialAd;

    /**
     * Set by showBackInterstitial and cleared by showInterstitial; decides which listener
     * InterstitialShowCallback notifies.
     */
    public boolean isBackAdFlow = false;
    public InterstitialAdManager.OnFinishedListener backListener;

    public interface InterstitialListener {
        void onAdLoaded();
        void onAdNotShown();
        void onAdSkipped();
    }

    public InterstitialAdManager(Activity activity) {
        this.activity = activity;
    }



    /**
     * The application's value wins and is cached in custom_ads; an empty value falls back to the
     * cache, which also defaults to empty.
     */
    public String fetchAdValue(String tag) {
        String value = MyApplication.instance.getConfigValue(activity, tag);
        AdUtils.logDebug(tag + " interstitial from firebase value " + value);
        SharedPreferences sharedPreferences = activity.getSharedPreferences("custom_ads", Activity.MODE_PRIVATE);

        if (value.length() == 0) {
            String defaultValue = sharedPreferences.getString(tag, "");
            AdUtils.logDebug(tag + " interstitial from pref  value " + defaultValue);
            return defaultValue;
        }

        sharedPreferences.edit().putString(tag, value).apply();
        return value;
    }

    /**
     * With notifyListener false, as in preloadInterstitial, the result is stored or cleared
     * without telling the listener.
     */
    public void loadInterstitial(String adId, boolean notifyListener) {
        if (interstitialAd == null) {
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(builder);
            InterstitialAd.load(activity, adId, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(Object ad) {
                    interstitialAd = (InterstitialAd) ad;
                    AdUtils.logDebug("onAdLoaded");
                    if (notifyListener && listener != null) {
                        listener.onAdLoaded();
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    AdUtils.logDebug(loadAdError.message);
                    interstitialAd = null;
                    if (notifyListener && listener != null) {
                        listener.onAdNotShown();
                    }
                }
            });
        }
    }

    public void showInterstitial(String tag, String adId) {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(activity);
            loadingDialog.setContentView(R.layout.dialog_ad_showing);
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            loadingDialog.setCancelable(false);
        }

        isBackAdFlow = false;

        // The tag checked is the currentAdTag left by the previous preload or show; the tag
        // argument is stored only after this check.
        String adOnOffValue = fetchAdValue(currentAdTag);
        Log.i("CUSTAD", "showAndLoadNextInterstitial : " + adOnOffValue);
        if (adOnOffValue.equals("0")) {
            if (listener != null) {
                listener.onAdNotShown();
            }
            return;
        }

        currentAdTag = tag;
        nextAdTag = adId;

        // Example: "4" with a loaded ad shows the dialog and posts the runnable; "2" belongs to
        // the back path and reports onAdNotShown here.
        if (adOnOffValue.equals("1") || adOnOffValue.equals("4") || adOnOffValue.equals("3")) {
            if (interstitialAd != null) {
                loadingDialog.show();
                new Handler(Looper.getMainLooper()).postDelayed(new DismissThenShowRunnable(this), 1500L);
            } else {
                if (listener != null) {
                    listener.onAdNotShown();
                }
                AdUtils.logDebug("The interstitial ad wasn't ready yet.");
            }
        } else {
            if (listener != null) {
                listener.onAdNotShown();
            }
            AdUtils.logDebug("The interstitial not show. tag not match ");
        }
    }

    public static void showLoadedInterstitial(InterstitialAdManager manager, boolean retry) {
        interstitialAd.setFullScreenContentCallback(new InterstitialShowCallback(manager, retry));
    }

    public boolean isRemoteAdDisabled() {
        String globalAdValue = "" + fetchAdValue("remote_ad_on_off");
        AdUtils.logDebug("Remote ad global value " + globalAdValue);
        // A blank global value counts as off, so a missing config disables ads.
        return globalAdValue.trim().length() == 0 || globalAdValue.equals("0");
    }

    public void preloadInterstitial(String currentTag, String nextTag) {
        if (isRemoteAdDisabled()) return;

        String adOnOff = fetchAdValue(currentTag);
        // Set before the per-tag check, so a "0" value still records the tag; it is not set when
        // the global switch is off.
        currentAdTag = currentTag;
        if (adOnOff.equals("0")) return;

        String nextAdId = fetchAdValue(nextTag);
        loadInterstitial(nextAdId, false);
    }

    public void showBackInterstitial() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(activity);
            loadingDialog.setContentView(R.layout.dialog_ad_showing);
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            loadingDialog.setCancelable(false);
        }

        String adOnOff = fetchAdValue(currentAdTag);
        AdUtils.logDebug("The interstitial showBackInterstitial ad_on_off_value " + adOnOff);

        // Unlike showInterstitial, the back path also honours the global switch.
        if (isRemoteAdDisabled()) {
            if (backListener != null) backListener.onFinished();

            return;
        }

        // Any outcome other than showing calls backListener.onFinished so that back navigation
        // continues.
        if (adOnOff.equals("2") || adOnOff.equals("3")) {
            isBackAdFlow = true;

            if (interstitialAd != null) {
                loadingDialog.show();
                new Handler(Looper.getMainLooper()).postDelayed(new DismissThenShowRunnable(this), 1500L);
            } else {
                if (backListener != null) {
                    backListener.onFinished();
                }
                AdUtils.logDebug("The interstitial ad wasn't ready yet.");
            }
        } else {
            if (backListener != null) {
                backListener.onFinished();
            }
        }
    }

    public interface OnFinishedListener {
        void onFinished();
    }
}
