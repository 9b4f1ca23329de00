package com.torreza.speaktotorchlight;

import android.content.Intent;

import com.briroro.permissions.PermissionHelper;

/**
 * Microphone granted: opens the voice calculator in place of the menu.
 */
public final class CalculatorPermissionCallback implements PermissionHelper.PermissionCallback {
    public final StartingAppActivity activity;

    public CalculatorPermissionCallback(StartingAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.startActivity(new Intent(activity, com.rennerio.activity.ActivityCalculatorSelection.class));
        activity.finish();
    }
}
