package com.torreza.speaktotorchlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.globalcoporation.speaktotorchlight.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.time.Duration;

/**
 * Each test builds a fresh menu activity, so clicks and started intents never carry over between
 * tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartingAppActivityTest {
    final Application app = RuntimeEnvironment.getApplication();
    CameraManager cameras;

    /**
     * Runs before every test, so camera "0" exists before any menu is built and a torch click has
     * a camera to switch.
     */
    @Before
    public void addCamera() {
        cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
    }

    /**
     * setup() takes the activity through create, start and resume, so its views and click
     * listeners are in place when this returns.
     */
    StartingAppActivity menu() {
        return Robolectric.buildActivity(StartingAppActivity.class).setup().get();
    }

    /** The next screen started, skipping the system's permission prompts. */
    static String opened(android.app.Activity activity) {
        Intent next;
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()));
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void torchButtonsSwitchTheTorchAndSwap() throws Exception {
        StartingAppActivity activity = menu();
        activity.findViewById(R.id.btn_flash).performClick();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertEquals(View.VISIBLE, activity.flashOnButton.getVisibility());
        assertEquals(View.GONE, activity.flashButton.getVisibility());
        activity.findViewById(R.id.btn_flash_on).performClick();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertEquals(View.VISIBLE, activity.flashButton.getVisibility());
    }

    @Test
    public void featureTilesOpenTheirScreensOnceThePermissionsAreGranted() {
        int[] tiles = {R.id.ivbtn_flash, R.id.ivbtn_flashs, R.id.llColorLight, R.id.llPoliceLight,
                R.id.llRalroLix, R.id.llVoiceCalculater, R.id.llVoiceSearch};
        String[] screens = {MainActivity.class.getName(), SoundAndTourchActivity.class.getName(),
                ColorActivity.class.getName(), PoliceLightActivity.class.getName(), "com.ralrolix.MainActivity",
                "com.rennerio.activity.ActivityCalculatorSelection", "com.cynero.activity.MainActivity"};
        // Without the permission the tile asks for it and opens once it is granted.
        StartingAppActivity first = menu();
        // pendingCount is static and is put back at the end, so other tests see the value they
        // started with.
        int before = MyApplication.pendingCount;
        first.findViewById(R.id.llVoiceSearch).performClick();
        // One tap without the permission adds exactly one pending entry.
        assertEquals(before + 1, MyApplication.pendingCount);
        ShadowActivity.PermissionsRequest request = shadowOf(first).getLastRequestedPermission();
        assertNull(opened(first));
        // A refusal leaves the menu as it is; the next tap asks again.
        PermissionActivityTest.answer(first, -1);
        // Denying opens nothing and keeps the menu open.
        assertNull(opened(first));
        assertFalse(first.isFinishing());
        first.findViewById(R.id.llVoiceSearch).performClick();
        request = shadowOf(first).getLastRequestedPermission();
        // Grants exactly what the second tap asked for, before that request is answered.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        PermissionActivityTest.answer(first, 0);
        assertEquals(screens[6], opened(first));
        assertTrue(first.isFinishing());

        // With all three granted, every tile below opens its screen with no prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.BODY_SENSORS);
        // tiles and screens are parallel arrays: tiles[i] must open screens[i], and llVoiceSearch
        // at index 6 matches screens[6] above.
        for (int i = 0; i < tiles.length; i++) {
            StartingAppActivity activity = menu();
            activity.findViewById(tiles[i]).performClick();
            assertEquals(screens[i], opened(activity));
            assertTrue(activity.isFinishing());
            // When an interstitial ends, its callback carries on with the same tile.
            activity.interstitialManager.listener.onAdSkipped();
            assertEquals(screens[i], opened(activity));
        }
        MyApplication.pendingCount = before;
    }

    @Test
    public void smsDialerAndNotesTilesOpenTheirModules() {
        int[] tiles = {R.id.ivBtnVoiceSms, R.id.ivBtnVoiceDailer, R.id.llVoiceNotes};
        String[] screens = {"com.briroro.activity.MainActivity", "com.obroto.activity.MainActivity", "com.galviro.ActivityAllNoteAndReminder"};
        for (int i = 0; i < tiles.length; i++) {
            StartingAppActivity activity = menu();
            activity.findViewById(tiles[i]).performClick();
            assertEquals(screens[i], opened(activity));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void shareLikePrivacyAndThePromoSlider() {
        StartingAppActivity activity = menu();
        activity.findViewById(R.id.ivShare).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text carries the store link built from this app's package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + app.getPackageName()));
        // Like and rate-us both open the same market link.
        for (int rate : new int[]{R.id.ivLike, R.id.ivRateus}) {
            activity.findViewById(rate).performClick();
            assertEquals("market://details?id=" + app.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        }
        activity.findViewById(R.id.ivPrivacy).performClick();
        assertEquals("https://docs.example/privacy-policy", shadowOf(activity).getNextStartedActivity().getDataString());

        ViewPager pager = activity.imageSlider.pager;
        // The slider holds 5 banners and starts on the first.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        ((View) activity.sliderAdapter.instantiateItem(pager, 0)).performClick();
        assertEquals("market://details?id=com.example.lovevideomakerwithmusicvideomaster", shadowOf(activity).getNextStartedActivity().getDataString());
        // A banner with no package opens nothing.
        ((View) activity.sliderAdapter.instantiateItem(pager, 3)).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Three seconds of main-looper time give exactly one automatic advance, from 0 to 1.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void backSwitchesTheTorchOffAndOpensTheExitScreen() throws Exception {
        StartingAppActivity activity = menu();
        activity.findViewById(R.id.btn_flash).performClick();
        // Back must switch off the torch that was turned on above before the exit screen opens.
        activity.onBackPressed();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertEquals(ExitActivity.class.getName(), opened(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void toolbarOpensTheSettingsList() {
        StartingAppActivity activity = menu();
        Toolbar toolbar = activity.findViewById(R.id.tbMain);
        // The toolbar's navigation icon is an ImageButton child with no id, so every ImageButton
        // child is clicked to reach it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertEquals(MainDrawerActivity.class.getName(), opened(activity));
    }
}
