package com.calvaLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import adload.AdLoader;
import adsdk.FullScreenCallback;
import app.ads.AppOpenLoadCallback;

/** The app-open ad on coming back to the front: the manager MyApplication registers. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    /**
     * These flags are static and would carry over between tests.
     */
    @After
    public void resetStatics() {
        AppOpenManager.startingScreen = false;
        AppOpenManager.isShowingAd = false;
    }

    private long failedLoads() {
        // A failed load is observed only through its "CUSTAD" log line.
        return ShadowLog.getLogsForTag("CUSTAD").stream().filter(log -> log.msg.startsWith("onAppOpenAdFailedToLoad")).count();
    }

    /** The process goes to the background and comes back to the front. */
    private void backToFront() {
        // The process lifecycle is a LifecycleRegistry, so STOP then START can be driven by hand
        // to mimic leaving and returning.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void comingToTheFrontLoadsAnAppOpenAdOnceTheStartScreenWasReached() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // "1" switches the remote ad flag on; without it no load would be tried at all.
        activity.getSharedPreferences("custom_ads", Context.MODE_PRIVATE).edit().putString("remote_ad_on_off", "1").commit();
        long before = failedLoads();
        backToFront();
        // Before the starting screen is reached, coming to the front loads nothing.
        assertEquals(before, failedLoads());
        AppOpenManager.startingScreen = true;
        backToFront();
        // No fill: the failure is logged and nothing shows.
        assertTrue(failedLoads() > before);
        assertFalse(AppOpenManager.isShowingAd);
    }

    @Test
    public void aLoadedAdShowsOnTheCurrentScreenUntilDismissed() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // The cast holds only while the test application is MyApplication.
        AppOpenManager manager = new AppOpenManager((com.torreza.speaktotorchlight.MyApplication) screen.get().getApplication());
        // Lifecycle callbacks are not driven here, so the current screen is set directly.
        manager.currentActivity = screen.get();
        List<Activity> shownOn = new ArrayList<>();
        FullScreenCallback[] callback = new FullScreenCallback[1];
        new AppOpenLoadCallback(manager).onAdLoaded(new AdLoader() {
            public Object getAdInfo() { return "test ad"; }
            public void setAdListener(FullScreenCallback c) { callback[0] = c; }
            public void show(Activity activity) { shownOn.add(activity); }
        });
        // A loaded ad is shown at once on the current screen.
        assertEquals(List.of(screen.get()), shownOn);
        assertTrue(AppOpenManager.isShowingAd);
        callback[0].onAdDismissed();
        assertFalse(AppOpenManager.isShowingAd);
        // After dismissal the ad reference is cleared.
        assertEquals(null, manager.appOpenAd);
    }
}
