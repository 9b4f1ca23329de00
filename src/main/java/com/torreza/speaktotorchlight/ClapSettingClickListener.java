/*
 * Dispatches a click by kind and casts target to the activity that kind expects: 0 goes back from
 * clap settings, 1 leaves the drawer screen for AboveActivity, and any other value flips the app's
 * enable switch.
 */
package com.torreza.speaktotorchlight;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.view.View;

import helper.PrefsHelper2;

public final class ClapSettingClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity target;

    public ClapSettingClickListener(AppCompatActivity base, int i) {
        kind = i;
        target = base;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default: {
                SoundAndTourchActivity activity = (SoundAndTourchActivity) target;
                // Flips the stored application_enable flag, treating a missing value as off, then
                // lets the activity start or stop the clap service to match.
                PrefsHelper2.putBoolean(activity, "application_enable", !PrefsHelper2.getBoolean(activity, "application_enable", false));
                activity.updateClapService();
                return;
            }
            case 1: {
                MainDrawerActivity activity = (MainDrawerActivity) target;
                activity.startActivity(new Intent(activity, AboveActivity.class));
                activity.finish();
                return;
            }
            case 0:
                ((ClapSettingActivity) target).onBackPressed();
                return;
        }
    }
}
