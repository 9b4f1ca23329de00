package com.torreza.speaktotorchlight;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * kind 1 needs a MainDrawerActivity and opens the clap-count setting in its
 * place (its Back starts the list again); any other kind is the back
 * arrow of SoundSensitivity.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity target;

    public NavigationClickListener(AppCompatActivity base, int i) {
        kind = i;
        target = base;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            MainDrawerActivity activity = (MainDrawerActivity) target;
            activity.startActivity(new Intent(activity, ClapSettingActivity.class));
            activity.finish();
            return;
        }
        target.onBackPressed();
    }
}
