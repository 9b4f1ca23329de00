package com.torreza.speaktotorchlight;

import android.content.Intent;

import com.briroro.permissions.PermissionHelper;

/**
 * Camera and microphone granted: opens the speak-to-torch screen in place of the menu.
 */
public final class TorchPermissionCallback implements PermissionHelper.PermissionCallback {
    public final StartingAppActivity activity;

    public TorchPermissionCallback(StartingAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        // The menu is finished, so Back from the torch screen does not return to it.
        activity.finish();
    }
}
