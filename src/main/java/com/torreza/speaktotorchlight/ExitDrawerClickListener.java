package com.torreza.speaktotorchlight;

import android.view.View;

/**
 * The settings list's toolbar arrow (kind 1, the only one used): same as Back.
 */
public final class ExitDrawerClickListener implements View.OnClickListener {
    public final int kind;
    public final MainDrawerActivity activity;

    public ExitDrawerClickListener(MainDrawerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
