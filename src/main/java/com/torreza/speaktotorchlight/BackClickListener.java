package com.torreza.speaktotorchlight;

import android.view.View;

/** Back arrow: kind 0 is HitMainActivity's Back. */
public final class BackClickListener implements View.OnClickListener {
    public final HitMainActivity activity;
    public final int kind;

    public BackClickListener(HitMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default:
                activity.onBackPressed();
                break;
        }
    }
}
