/*
 * Kind 0 closes the held dialog; any other kind finishes the permission screen, records that it
 * was passed and moves on to the starting screen.
 */
package com.torreza.speaktotorchlight;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import helper.PrefsHelper2;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogDismissClickListener(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            ((Dialog) target).dismiss();
            return;
        }
        PermissionActivity activity = (PermissionActivity) target;
        // The PERMISSION flag is written before StartingAppActivity opens, so it is already stored
        // when that screen starts.
        PrefsHelper2.putBoolean(activity, "PERMISSION", true);
        activity.startActivity(new Intent(activity, StartingAppActivity.class));
        activity.finish();
    }
}
