package com.torreza.speaktotorchlight;

import android.view.View;
import android.widget.Toast;

/**
 * The version row of the settings list: shows the app's version.
 */
public final class VersionToastClickListener implements View.OnClickListener {
    public final MainDrawerActivity activity;
    public final float version;

    public VersionToastClickListener(MainDrawerActivity activity, float version) {
        this.activity = activity;
        this.version = version;
    }

    @Override
    public void onClick(View view) {
        // The float is printed as Java prints it, e.g. 1.0f gives "Version 1.0".
        Toast.makeText(activity, "Version " + version, Toast.LENGTH_SHORT).show();
    }
}
