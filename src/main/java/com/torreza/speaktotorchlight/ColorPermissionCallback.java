package com.torreza.speaktotorchlight;

import android.content.Intent;

import com.briroro.permissions.PermissionHelper;

/**
 * Permissions granted: opens the colour light in place of the menu.
 */
public final class ColorPermissionCallback implements PermissionHelper.PermissionCallback {
    public final StartingAppActivity activity;

    public ColorPermissionCallback(StartingAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.startActivity(new Intent(activity, ColorActivity.class));
        activity.finish();
    }
}
