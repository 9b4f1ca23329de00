/*
 * Kind 0 selects Spanish on the language screen; any other kind opens the SoundSensitivity screen
 * from SoundAndTourchActivity. Each branch casts target to a different activity, so the kind given
 * at construction must match the activity passed in.
 */
package com.torreza.speaktotorchlight;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.view.View;

public final class SoundSensitivityClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity target;

    public SoundSensitivityClickListener(AppCompatActivity base, int i) {
        kind = i;
        target = base;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default: {
                SoundAndTourchActivity activity = (SoundAndTourchActivity) target;
                activity.startActivity(new Intent(activity, SoundSensitivity.class));
                break;
            }
            case 0:
                ((LanguageActivity) target).selectSpanish();
                break;
        }
    }
}
