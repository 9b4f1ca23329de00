/*
 * Kind 0 sends the user from the language screen to the device home screen; any other kind handles
 * the microphone switch on the permission screen.
 */
package com.torreza.speaktotorchlight;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

public final class PermissionClickListener implements View.OnClickListener {

    public final int kind;
    public final AppCompatActivity target;

    public PermissionClickListener(AppCompatActivity base, int i) {
        kind = i;
        target = base;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default: {
                PermissionActivity activity = (PermissionActivity) target;
                // When microphone access is already granted, the switch is simply turned on.
                // Otherwise the runtime request is shown, and its answer arrives in the activity's
                // permission-result callback under request code 1222.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                    // Below Android 6 permissions are granted at install, so no request is made
                    // there and nothing happens in this branch.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        activity.requestPermissions(new String[]{"android.permission.RECORD_AUDIO"}, 1222);
                    }
                } else {
                    activity.recordSwitch.setChecked(true);
                }
                break;
            }
            case 0: {
                LanguageActivity activity = (LanguageActivity) target;
                // Sends the user to the home screen
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.HOME");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
        }
    }
}
