package com.torreza.speaktotorchlight;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * kind 0 needs a LanguageActivity and picks Portuguese; any other kind is the back arrow of
 * Setting_Sound.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity target;

    public SettingsClickListener(AppCompatActivity base, int i) {
        kind = i;
        target = base;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            ((LanguageActivity) target).selectPortuguese();
            return;
        }
        target.onBackPressed();
    }
}
