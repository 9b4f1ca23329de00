package com.ralrolix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/** Shared set-up of the shake-light tests: a phone with a flash camera and the shake prefs. */
abstract class ShakeTestBase {
    final Application app = RuntimeEnvironment.getApplication();
    final CameraManager cameras = app.getSystemService(CameraManager.class);
    /**
     * The same "shake_light" file the app code reads and writes; mode 0 is MODE_PRIVATE.
     */
    final SharedPreferences prefs = app.getSharedPreferences("shake_light", 0);

    void addFlashCamera() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        // The id "0" must match the one torch() reads.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
    }

    boolean torch() {
        return shadowOf(cameras).getTorchMode("0");
    }

    /**
     * Both classes hold a static instance that outlives a test. Clearing it stops one test's
     * service or screen from leaking into the next.
     */
    @After
    public void resetStatics() {
        ShakeDetectService.instance = null;
        SettingsActivity.instance = null;
    }
}
