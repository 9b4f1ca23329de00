/*
 * Dispatches a click by kind: 0 goes back from clap settings, 1 selects German on the language
 * screen, and any other kind opens the torch timing screen from SoundAndTourchActivity. The target
 * must be the activity type that its kind casts to.
 */
package com.torreza.speaktotorchlight;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.view.View;

public final class MultiNavClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity target;

    public MultiNavClickListener(AppCompatActivity base, int i) {
        kind = i;
        target = base;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default: {
                SoundAndTourchActivity activity = (SoundAndTourchActivity) target;
                activity.startActivity(new Intent(activity, TourchSekbarActivity.class));
                break;
            }
            case 1:
                ((LanguageActivity) target).selectGerman();
                break;
            case 0:
                ((ClapSettingActivity) target).onBackPressed();
                break;
        }
    }
}
