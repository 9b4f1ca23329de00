package com.calvaLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;

import com.globalcoporation.speaktotorchlight.R;
import com.torreza.speaktotorchlight.MyApplication;
import com.torreza.speaktotorchlight.welcomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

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
        // This width is static; resetting it stops a later test from starting with this one's
        // value.
        CustomMediumBanner.adWidthDp = 0;
    }

    @Test
    public void remoteTypeIsCachedAndANativeFailureFallsBackToTheBanner() {
        // Set before the welcome screen is built, because the slot reads its remote values during
        // setup.
        MyApplication.instance.remoteConfig = new t9.d_2();
        RemoteValues.values.put("remote_ad_on_off", "1");
        RemoteValues.values.put("remote_welcome_activity_native_type", "3");
        welcomeActivity welcome = Robolectric.buildActivity(welcomeActivity.class).setup().get();
        // The remote type is written to the cache during setup. The last check relies on that
        // copy.
        assertEquals("3", RuntimeEnvironment.getApplication().getSharedPreferences("custom_ads", Context.MODE_PRIVATE)
                .getString("remote_welcome_activity_native_type", ""));
        // The native ad (type 3) had no fill from the stand-in, so the slot shows the banner instead.
        CustomMediumBanner slot = welcome.findViewById(R.id.customNative);
        assertEquals(1, slot.getChildCount());
        FrameLayout bannerFrame = (FrameLayout) slot.getChildAt(0);
        assertEquals(AdUtils.dpToPx(welcome, 70), bannerFrame.getLayoutParams().height);
        // The banner is the frame's second child.
        assertTrue(bannerFrame.getChildAt(1) instanceof g_2);

        // With a blank remote value the slot reads the cached type.
        RemoteValues.values.clear();
        // The remote values were cleared, so "3" can only come from the "custom_ads" cache.
        assertEquals("3", slot.fetchRemoteValue("remote_welcome_activity_native_type"));
    }
}
