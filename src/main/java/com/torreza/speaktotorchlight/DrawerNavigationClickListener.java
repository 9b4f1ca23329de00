package com.torreza.speaktotorchlight;

import android.content.Intent;
import android.view.View;

/**
 * A row of the settings list (kind 1, the only one used): opens the alert duration setting in place of the list.
 */
public final class DrawerNavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final MainDrawerActivity activity;

    public DrawerNavigationClickListener(MainDrawerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, Setting_Sound.class));
        activity.finish();
    }
}
