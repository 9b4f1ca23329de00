package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.torreza.speaktotorchlight.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import adsdk.FullScreenCallback;
import interstitial.InterstitialAd;

/** Forward taps and Back through InterstitialAdManager, with and without a loaded interstitial. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {
    private final List<String> events = new ArrayList<>();
    private AppCompatActivity activity;
    private InterstitialAdManager manager;

    /** An interstitial that "loaded": showing it reports shown, then dismissed. */
    private final InterstitialAd loadedAd = new InterstitialAd() {
        private FullScreenCallback callback;

        @Override
        public void setFullScreenContentCallback(FullScreenCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity shownOn) {
            events.add("shown");
            // The ad reports shown and then dismissed at once, so the manager's flow resumes
            // without a real ad.
            callback.onAdShown();
            callback.onAdDismissed();
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        manager = new InterstitialAdManager(activity);
        manager.listener = new InterstitialAdManager.InterstitialListener() {
            public void onAdLoaded() { events.add("loaded"); }
            public void onAdNotShown() { events.add("notShown"); }
            public void onAdSkipped() { events.add("skipped"); }
        };
        manager.backListener = () -> events.add("back");
    }

    @After
    public void resetStatics() {
        // interstitialAd is static and would carry a loaded ad into the next test.
        InterstitialAdManager.interstitialAd = null;
        MyApplication.pendingCount = 0;
    }

    private void cache(String adsOnOff, String screenOnOff) {
        // commit writes before it returns, so the values are in place for the next manager call.
        activity.getSharedPreferences("custom_ads", Context.MODE_PRIVATE).edit()
                .putString("remote_ad_on_off", adsOnOff).putString("remote_s_inter_ad_on_off", screenOnOff)
                .putString("remote_s_inter_id", "unit").commit();
    }

    @Test
    public void withNoAdTheNavigationGoesOnAtOnce() {
        cache("", "3");
        manager.preloadInterstitial("remote_s_inter_ad_on_off", "remote_s_inter_id");
        // With ads switched off (""), Back goes straight to the back listener.
        manager.showBackInterstitial();
        cache("1", "3");
        manager.preloadInterstitial("remote_s_inter_ad_on_off", "remote_s_inter_id");
        ShadowLooper.idleMainLooper();
        // The stand-in never fills, so nothing is held and both flows carry on by themselves.
        assertNull(InterstitialAdManager.interstitialAd);
        // With nothing loaded, the forward tap reports notShown and shows no loading dialog.
        manager.showInterstitial("remote_s_inter_ad_on_off", "remote_s_inter_id");
        manager.showBackInterstitial();
        assertEquals(List.of("back", "notShown", "back"), events);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aLoadedAdShowsAfterTheLoadingDialogThenTheFlowGoesOn() {
        cache("1", "3");
        manager.preloadInterstitial("remote_s_inter_ad_on_off", "remote_s_inter_id");
        ShadowLooper.idleMainLooper();
        InterstitialAdManager.interstitialAd = loadedAd;
        // The pending taps are reset to 0 once the ad is shown, as asserted below.
        MyApplication.pendingCount = 4;
        manager.showInterstitial("remote_s_inter_ad_on_off", "remote_s_inter_id");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(events.isEmpty());
        // 1.5 seconds of looper time lets the loading dialog close and the ad show.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertFalse(dialog.isShowing());
        // A forward tap with an ad ends with skipped after the ad, not with notShown.
        assertEquals(List.of("shown", "skipped"), events);
        assertEquals(0, MyApplication.pendingCount);
        // A shown ad is cleared from the static slot.
        assertNull(InterstitialAdManager.interstitialAd);

        // Back with "3" shows the next ad too, then finishes through the back listener.
        InterstitialAdManager.interstitialAd = loadedAd;
        manager.showBackInterstitial();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(List.of("shown", "skipped", "shown", "back"), events);
        // Back creates no new dialog, so the latest one is still the one from the forward tap.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
