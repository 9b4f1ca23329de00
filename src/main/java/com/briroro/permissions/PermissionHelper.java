package com.briroro.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Asks for a set of runtime permissions and calls back once they are all granted: at once when they
 * already are, otherwise when the user has granted the request. A refusal calls nothing.
 */
public final class PermissionHelper {

    public interface PermissionCallback {
        void onGranted();
    }

    public static void requestPermissions(Activity activity, String[] permissions, String rationale, PermissionCallback callback) {
        // An empty permissions array leaves granted true and calls back at once.
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onGranted();
            return;
        }
        // The activity's result registry routes the answer back here, so the screen needs no
        // onRequestPermissionsResult of its own.
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(((ComponentActivity) activity).getActivityResultRegistry().register("PermissionHelper",
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    // Unregisters on the first answer, so each request registers again under the
                    // same key.
                    launcher.get().unregister();
                    // An empty result, as when the request is cancelled, counts as refused; every
                    // permission must come back true.
                    if (!result.isEmpty() && !result.containsValue(false)) {
                        callback.onGranted();
                    }
                }));
        launcher.get().launch(permissions);
    }
}
