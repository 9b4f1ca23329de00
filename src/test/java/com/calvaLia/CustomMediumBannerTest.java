package com.calvaLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.torreza.speaktotorchlight.MyApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.ads.AdUtils;
import app.ads.RemoteValues;
import v5.g_2;

/** The welcome screen's medium native slot: remote values through the app, cached in "custom_ads". */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RemoteValues.class, instrumentedPackages = "t9")
public class CustomMediumBannerTest {

    @After
    public void reset() {
        RemoteValues.values.clear();
        CustomMediumBanner.adWidthDp = 0;
    }

    @Test
    public void remoteTypeIsCachedAndANativeFailureFallsBackToTheBanner() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MyApplication.instance.remoteConfig = new t9.d_2();
        SharedPreferences cache = activity.getSharedPreferences("custom_ads", Context.MODE_PRIVATE);
        CustomMediumBanner banner = new CustomMediumBanner(activity, null);
        banner.remoteAdTypeKey = "remote_welcome_activity_native_type";
        cache.edit().putString("remote_ad_on_off", "1").commit();
        RemoteValues.values.put(banner.remoteAdTypeKey, "3");
        assertEquals("3", banner.fetchRemoteValue(banner.remoteAdTypeKey));
        assertEquals("3", cache.getString(banner.remoteAdTypeKey, ""));
        // A later blank remote value reads the cached one.
        RemoteValues.values.clear();
        assertEquals("3", banner.fetchRemoteValue(banner.remoteAdTypeKey));

        FrameLayout frame = new FrameLayout(activity);
        banner.addView(frame);
        banner.loadNativeAd(frame, "native-unit");
        ShadowLooper.idleMainLooper();
        FrameLayout bannerFrame = (FrameLayout) banner.getChildAt(0);
        assertEquals(AdUtils.dpToPx(activity, 70), bannerFrame.getLayoutParams().height);
        assertTrue(bannerFrame.getChildAt(1) instanceof g_2);
    }
}
