package com.torreza.speaktotorchlight;

import android.os.Build;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * kind 1 needs a PermissionActivity: the camera row asks for the camera (code 1111), or marks the
 * switch when it is granted. Any other kind is the Done button of SoundSensitivity.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity target;

    public ToggleClickListener(AppCompatActivity base, int i) {
        kind = i;
        target = base;
    }

    @Override
    public final void onClick(View view) {
        // Any kind but 1 leaves the screen the same way Back does.
        if (kind != 1) {
            target.onBackPressed();
            return;
        }
        // Kind 1 is only built with a PermissionActivity; any other target fails this cast.
        PermissionActivity activity = (PermissionActivity) target;
        // Go also waits for the notification permission above API 33 and no row has it, so it is
        // asked for with the camera; the result reads index 0, the camera.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED
                || (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED)) {
            // The answer comes back in onRequestPermissionsResult under code 1111.
            activity.requestPermissions(Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU
                    ? new String[]{"android.permission.CAMERA", "android.permission.POST_NOTIFICATIONS"}
                    : new String[]{"android.permission.CAMERA"}, 1111);
        } else {
            // All needed permissions are held, so the switch is set without asking.
            activity.cameraSwitch.setChecked(true);
        }
    }
}
