package com.torreza.speaktotorchlight;

import android.content.Intent;

import com.briroro.permissions.PermissionHelper;

/**
 * Camera and microphone granted: opens the police light in place of the menu.
 */
public final class PolicePermissionCallback implements PermissionHelper.PermissionCallback {
    public final StartingAppActivity activity;

    public PolicePermissionCallback(StartingAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.startActivity(new Intent(activity, PoliceLightActivity.class));
        activity.finish();
    }
}
