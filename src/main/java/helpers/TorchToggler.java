package helpers;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Vibrator;

/** Sets the torch of the first camera for the shake service, vibrating when the vibrate setting is on. */
public final class TorchToggler {

    /** Returns whether the torch is on afterwards. */
    public boolean setTorch(String status, Context context) {
        // Only the exact text "on" turns the torch on; any other status turns it off.
        boolean on = status.equals("on");
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            cameraManager.setTorchMode(cameraManager.getCameraIdList()[0], on);
        } catch (CameraAccessException e) {
            // On a camera error the opposite of the request is returned and no vibration follows.
            return !on;
        }
        // Vibrates only after a successful switch; the setting counts as on until it is saved.
        if (PrefsManager.getInstance(context).getBoolean("prf_check_switch", true)) {
            ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);
        }
        return on;
    }
}
