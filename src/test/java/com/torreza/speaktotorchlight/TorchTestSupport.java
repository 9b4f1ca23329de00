package com.torreza.speaktotorchlight;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** A phone with a flash camera "0" and the app's raw sounds playable. */
public final class TorchTestSupport {
    /**
     * Static helpers only; never instantiated.
     */
    private TorchTestSupport() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static CameraManager addCamera() {
        Application app = app();
        // Reports a flash, so code that checks this feature goes on to use the camera.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CameraManager cameraManager = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameraManager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        try {
            // Sets a known off state, so torchOn has a value to read before the code under test
            // switches it.
            cameraManager.setTorchMode("0", false);
        } catch (CameraAccessException e) {
            // Rethrown unchecked, so callers need no throws clause.
            throw new AssertionError(e);
        }
        return cameraManager;
    }

    public static boolean torchOn(CameraManager cameraManager) {
        return shadowOf(cameraManager).getTorchMode("0");
    }

    /** Lets MediaPlayer.create find the raw sound of this name. */
    public static void playable(String rawName) {
        Application app = app();
        // Gives 0 when no raw resource has this name.
        int id = app.getResources().getIdentifier(rawName, "raw", app.getPackageName());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + id),
                new ShadowMediaPlayer.MediaInfo(500, 0));
    }
}
