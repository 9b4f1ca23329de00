package com.torreza.speaktotorchlight;

import android.content.Intent;

import com.briroro.permissions.PermissionHelper;

/**
 * Microphone granted: opens voice search in place of the menu.
 */
public final class VoiceSearchPermissionCallback implements PermissionHelper.PermissionCallback {
    public final StartingAppActivity activity;

    public VoiceSearchPermissionCallback(StartingAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        // The MainActivity of com.cynero.activity, not this package's torch screen.
        activity.startActivity(new Intent(activity, com.cynero.activity.MainActivity.class));
        // The menu is finished, so Back does not return to it.
        activity.finish();
    }
}
