/*
 * Starts the splash app-open flow as soon as it is constructed, reading switches and the ad id
 * through getConfigValue. AppOpenLoadListener receives the load, stores the ad back into appOpenAd
 * and shows it, and AppOpenFullScreenCallback opens the first screen once the ad closes or fails.
 * If ads are globally off, the constructor opens the first screen directly.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import adload.AdLoader;

import com.torreza.speaktotorchlight.MyApplication;

import java.util.Objects;

import adsdk.AdRequest;

public final class AppOpenAdLoader {
    public MyApplication application;
    public AdLoader appOpenAd;
    public final Activity activity;
    public AppOpenLoadListener listener;

    public AppOpenAdLoader(MyApplication myApplication, final Activity activity) {
        this.application = myApplication;
        this.activity = activity;
        if (Objects.equals(this.getConfigValue("remote_ad_on_off"), "0")) {
            application.openFirstScreen(activity);
        } else {
            if (Objects.equals(this.getConfigValue("remote_splash_app_open_ad_on_off"), "0")) {
                // With only the splash switch at "0" this returns without opening the first
                // screen.
                return;
            }

            String adId = this.getConfigValue("remote_splash_app_open_id");
            this.listener = new AppOpenLoadListener(this);
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(builder);
            AdLoader.load(application, adId, adRequest, this.listener);
        }
    }

    public String getConfigValue(String adTag) {
        SharedPreferences preferences = application.getSharedPreferences("custom_ads", Context.MODE_PRIVATE);
        String configValue = preferences.getString(adTag, "");
        AdUtils.logDebug(adTag + " appOpen from pref  value " + configValue);
        // Refetches when nothing is cached or while AdUtils.isAppOpenDebug is set, then writes
        // that value back to custom_ads.
        if (Objects.equals(configValue, "") || AdUtils.isAppOpenDebug) {
            configValue = application.getConfigValue(activity, adTag);
            AdUtils.logDebug(adTag + " appOpen from firebase  value " + configValue);
            preferences.edit().putString(adTag, configValue).apply();
        }
        return configValue;
    }
}
