package com.calvaLia;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.torreza.speaktotorchlight.MyApplication;

import adload.AdLoader;
import adsdk.AdError;
import adsdk.AdRequest;
import adsdk.FullScreenCallback;
import app.ads.AdUtils;
import app.ads.AppOpenLoadCallback;

/**
 * App-open ad shown when the app comes back to the front, once the user has reached the start
 * screen and no other full-screen ad is up.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public static boolean isShowingAd = false;
    /** Set by the start screen: app-open ads are allowed from then on. */
    public static boolean startingScreen = false;

    public final MyApplication application;
    public AdLoader appOpenAd;
    public Activity currentActivity;

    public AppOpenManager(MyApplication application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        // The process lifecycle sends ON_START when the app as a whole comes to the front, not
        // once per activity start.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /** The app came to the front: load an app-open ad, shown by onAdLoaded. */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Skips until the start screen has been reached, while any full-screen ad is up, or when
        // there is no activity to show on.
        if (!startingScreen || isShowingAd || AdUtils.isInterstitialShowing || currentActivity == null) {
            return;
        }
        String adsOnOff = getConfigValue("remote_ad_on_off");
        // A blank or "0" master switch turns the ads off; only "0" turns off the splash switch, so
        // a blank one still allows them.
        if (adsOnOff.length() == 0 || adsOnOff.equals("0") || getConfigValue("remote_splash_app_open_ad_on_off").equals("0")) {
            return;
        }
        AdLoader.load(application, getConfigValue("remote_splash_app_open_id"), new AdRequest(new AdRequest.Builder()), new AppOpenLoadCallback(this));
    }

    public void onAdLoaded() {
        // Checked again because the app may have lost its activity, or another ad may have
        // started, while this one loaded.
        if (isShowingAd || currentActivity == null) {
            return;
        }
        // Set before show, so an ON_START during the ad does not load a second one.
        isShowingAd = true;
        appOpenAd.setAdListener(new FullScreenCallback() {
            @Override
            public void onAdDismissed() {
                // Cleared whether the ad is dismissed or fails to show, so the next return to the
                // front can show again.
                appOpenAd = null;
                isShowingAd = false;
            }

            @Override
            public void onAdFailedToShow(AdError adError) {
                appOpenAd = null;
                isShowingAd = false;
            }
        });
        appOpenAd.show(currentActivity);
    }

    /** A remote value, or the one cached in "custom_ads" when the remote one is blank. */
    private String getConfigValue(String key) {
        String value = application.getConfigValue(currentActivity, key);
        // A non-empty remote value wins; otherwise the cached one is used, or "" when neither
        // exists.
        return value.length() != 0 ? value : application.getSharedPreferences("custom_ads", Context.MODE_PRIVATE).getString(key, "");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears only when the destroyed activity is the current one, so a late destroy of an
        // older screen keeps the newer one.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
