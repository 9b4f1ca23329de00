package com.torreza.speaktotorchlight;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * "Go to setting" of the refused-permission dialog: opens this app's page in the system settings.
 */
public final class PermissionSettingsClickListener implements DialogInterface.OnClickListener {
    public final PermissionActivity activity;

    public PermissionSettingsClickListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
