package com.torreza.speaktotorchlight;

import android.view.View;

/** Toolbar arrow of TourchActivity: same as Back. */
public final class TorchBackClickListener implements View.OnClickListener {
    public final TourchActivity activity;

    public TorchBackClickListener(TourchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Goes through onBackPressed so the activity's own back handling applies too.
        activity.onBackPressed();
    }
}
