package com.torreza.speaktotorchlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.ads.AdUtils;

/** The app's start: MyApplication, then the splash and the screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetNightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** Starts the splash, lets remote config complete and waits the given time; returns the screen it opened. */
    private Intent startSplash(SplashScreen[] out, long waitMs) {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        out[0] = splash;
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(waitMs, TimeUnit.MILLISECONDS);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void firstRunOpensLanguageScreenAfterTheSplashInterval() {
        // MyApplication ran whole: no listed app is installed, so the 15 web-search rows stay, by priority.
        assertEquals(15, MyApplication.appList.size());
        assertEquals("Maps", MyApplication.appList.get(0).name);
        SplashScreen[] splash = new SplashScreen[1];
        // The splash waits (its fade-ins run on setup) before it moves on.
        assertNull(startSplash(splash, 0));
        assertFalse(AdUtils.isAppOpenShowing);
        ShadowLooper.idleMainLooper(SplashInitCallback.DEFAULT_INTERVAL, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash[0].isFinishing());
    }

    @Test
    public void chosenLanguageOpensWelcomeScreen() {
        PreferenceHelper.getInstance(app).prefs.edit().putBoolean("pref_key_sound_string_code", true).commit();
        Intent next = startSplash(new SplashScreen[1], SplashInitCallback.DEFAULT_INTERVAL);
        assertEquals(welcomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void cachedSplashIntervalSetsTheDelay() {
        app.getSharedPreferences("custom_ads", Context.MODE_PRIVATE).edit().putString("splash_interval", "500").commit();
        Intent next = startSplash(new SplashScreen[1], 500);
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void adsOnGoesThroughTheAppOpenAd() {
        // Ads on: the app-open ad can't load here, so its failure opens the first screen at once.
        app.getSharedPreferences("custom_ads", Context.MODE_PRIVATE).edit().putString("remote_ad_on_off", "1").commit();
        SplashScreen[] splash = new SplashScreen[1];
        Intent next = startSplash(splash, 0);
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        // With the splash's app-open ad switched off, the splash goes on by itself after its interval.
        app.getSharedPreferences("custom_ads", Context.MODE_PRIVATE).edit().putString("remote_ad_on_off", "1")
                .putString("remote_splash_app_open_ad_on_off", "0").commit();
        next = startSplash(splash, SplashInitCallback.DEFAULT_INTERVAL);
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash[0].isFinishing());
    }

    @Test
    public void chosenLocaleIsRestoredAtTheNextStart() {
        Locale before = Locale.getDefault();
        try {
            Locale french = new Locale("fr", "FR");
            a7.yf.m(french);
            // A new start of the app reads the saved choice back and the screens get it.
            ((MyApplication) app).onCreate();
            assertEquals(french, Locale.getDefault());
            SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            assertEquals(french, splash.getResources().getConfiguration().getLocales().get(0));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void savedThemeSetsNightMode() {
        String[] themes = {"dark", "light", "system"};
        int[] modes = {AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM};
        for (int i = 0; i < themes.length; i++) {
            app.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("them", themes[i]).commit();
            Robolectric.buildActivity(SplashScreen.class).setup();
            assertEquals(themes[i], modes[i], AppCompatDelegate.getDefaultNightMode());
        }
    }
}
