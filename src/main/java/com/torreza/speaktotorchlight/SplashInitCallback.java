package com.torreza.speaktotorchlight;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.ads.AdUtils;
import app.ads.AppOpenAdLoader;

/**
 * Runs when the splash's remote config fetch completes: the splash goes on through the app-open
 * ad when ads are on, otherwise to the next screen after the splash interval.
 */
public final class SplashInitCallback implements OnCompleteListener<Boolean> {
    /** Splash time in ms when "splash_interval" is blank or not a number. */
    public static final long DEFAULT_INTERVAL = 3000L;

    public final SplashScreen splash;

    public SplashInitCallback(SplashScreen splash) {
        this.splash = splash;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // The fetch is over, so remote values may be read again.
        AdUtils.isAppOpenShowing = false;
        String adsOnOff = value("remote_ad_on_off");
        // Blank or "0" means ads off; a splash app-open switch of "0" loads nothing either.
        if (adsOnOff.length() != 0 && !adsOnOff.equals("0") && !value("remote_splash_app_open_ad_on_off").equals("0")) {
            new AppOpenAdLoader(MyApplication.instance, splash);
            return;
        }
        long interval = DEFAULT_INTERVAL;
        try {
            interval = Long.parseLong(splash.getSplashInterval());
        } catch (NumberFormatException e) {
            AdUtils.logDebug("splash_interval not a number, using " + interval);
        }
        new Handler(Looper.getMainLooper()).postDelayed(splash::navigateNext, interval);
    }

    /** A remote value, or the one cached in "custom_ads" when the remote one is blank. */
    private String value(String key) {
        String s = MyApplication.instance.getConfigValue(splash, key);
        return s.length() != 0 ? s : splash.getSharedPreferences("custom_ads", Context.MODE_PRIVATE).getString(key, "");
    }
}
