package com.torreza.speaktotorchlight;

import android.view.View;

/**
 * The rate text of the exit screen (kind 0, the only one used): opens the app's store page.
 */
public final class RateDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final ExitActivity activity;

    public RateDialogClickListener(ExitActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openMarket();
    }
}
