package com.torreza.speaktotorchlight;

import android.content.Intent;
import android.view.View;

/**
 * The menu's toolbar navigation button: opens the settings list in place of the menu
 * (its Back starts the menu again).
 */
public final class BackNavigationListener implements View.OnClickListener {
    public final StartingAppActivity activity;

    public BackNavigationListener(StartingAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, MainDrawerActivity.class));
        activity.finish();
    }
}
