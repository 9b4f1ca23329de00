package com.torreza.speaktotorchlight;

import android.view.View;

/**
 * The exit text of the exit screen (kind 0, the only one used): leaves the app.
 */
public final class ExitClickListener implements View.OnClickListener {
    public final int kind;
    public final ExitActivity activity;

    public ExitClickListener(ExitActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishAffinity();
    }
}
