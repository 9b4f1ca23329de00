/*
 * Kind 0 selects German on the language screen; any other kind opens SoundActivity from
 * SoundAndTourchActivity. The cast on target follows the kind, so a mismatched pair throws
 * ClassCastException on click.
 */
package com.torreza.speaktotorchlight;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.view.View;

public final class SoundOpenClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity target;

    public SoundOpenClickListener(AppCompatActivity base, int i) {
        kind = i;
        target = base;
    }


    @Override
    public final void onClick(View view) {
        switch (kind) {
            default: {
                SoundAndTourchActivity activity = (SoundAndTourchActivity) target;
                activity.startActivity(new Intent(activity, SoundActivity.class));
                break;
            }
            case 0:
                ((LanguageActivity) target).selectGerman();
                break;
        }
    }
}
