package com.calvaLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.ads.AdUtils;

/** The banner/native slot on a plain host screen, driven by the "custom_ads" cache (remote config reads ""). */
@RunWith(RobolectricTestRunner.class)
public class CustomBannerTest {
    /**
     * Each test builds its own host screen, so no activity state carries between tests.
     */
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void resetStatics() {
        // Both fields are static, so a value left by one test would carry into the next slot built
        // in this process.
        CustomBanner.adWidth = 0;
        CustomBanner.nativeAd = null;
    }

    /**
     * commit() finishes the cached writes before the slot is built and reads them.
     */
    private CustomBanner slot(String adsOnOff, String type) {
        activity.getSharedPreferences("custom_ads", Context.MODE_PRIVATE).edit()
                .putString("remote_ad_on_off", adsOnOff).putString("remote_t_type", type).commit();
        CustomBanner banner = new CustomBanner(activity, null);
        banner.setup(activity, "remote_t_type", "remote_t_banner_id", "remote_t_native_id");
        return banner;
    }

    private int frameHeight(CustomBanner banner) {
        return banner.getChildAt(0).getLayoutParams().height;
    }

    @Test
    public void adsOffLeavesTheSlotEmpty() {
        // Only "1" turns ads on. A blank or "0" switch leaves the slot empty, and so does "1" with
        // an empty type.
        assertEquals(0, slot("", "2").getChildCount());
        assertEquals(0, slot("0", "1").getChildCount());
        assertEquals(0, slot("1", "").getChildCount());
    }

    @Test
    public void eachTypeShowsItsFrameAndTakesItsFailurePath() {
        int banner = AdUtils.dpToPx(activity, 70);
        int nativeFrame = AdUtils.dpToPx(activity, 284);
        String[] types = {"1", "2", "3", "4"};
        // Expected heights after the failure, matched to types by index: 70 dp for the banner, 284
        // dp for the native frame.
        int[] afterFailure = {banner, nativeFrame, banner, nativeFrame};
        for (int i = 0; i < types.length; i++) {
            CustomBanner slot = slot("1", types[i]);
            FrameLayout frame = (FrameLayout) slot.getChildAt(0);
            assertEquals("Ads Loading...", ((TextView) frame.getChildAt(0)).getText().toString());
            assertEquals(types[i].equals("1") ? banner : nativeFrame, frameHeight(slot));
            // The stand-in reports "no fill"; only type 3 falls back to the banner.
            ShadowLooper.idleMainLooper();
            // The failure replaces the frame rather than adding one, so the slot still holds a
            // single child.
            assertEquals("type " + types[i], 1, slot.getChildCount());
            assertEquals("type " + types[i], afterFailure[i], frameHeight(slot));
            if (afterFailure[i] == banner) {
                // Child 0 of the frame is the loading text, so the AdView is expected at index 1.
                assertTrue(((FrameLayout) slot.getChildAt(0)).getChildAt(1) instanceof AdView);
            }
        }
    }

    @Test
    public void borderTakesTheCachedColourAndWidth() {
        activity.getSharedPreferences("custom_ads", Context.MODE_PRIVATE).edit()
                .putString("remote_show_banner_border", "1").putString("remote_show_banner_border_color", "#FF0000")
                .putString("remote_show_banner_dp_size", "5").commit();
        CustomBanner slot = slot("1", "2");
        // "#FF0000" parses with full alpha, giving 0xFFFF0000.
        assertEquals(0xFFFF0000, ((ColorDrawable) slot.getBackground()).getColor());
        // The cached width "5" is in dp, so the padding is checked as its pixel value.
        assertEquals(AdUtils.dpToPx(activity, 5), slot.getPaddingTop());
    }
}
