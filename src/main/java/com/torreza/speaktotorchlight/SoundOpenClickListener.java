package com.torreza.speaktotorchlight;

import android.content.Intent;
import android.view.View;

/**
 * kind 0 needs a LanguageActivity. Any other kind opens SoundActivity and needs a
 * SoundAndTourchActivity.
 */
public final class SoundOpenClickListener implements View.OnClickListener {
    public final int kind;
    public final g.h_2 target;

    public SoundOpenClickListener(g.h_2 base, int i) {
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
