package com.torreza.speaktotorchlight;

import android.view.View;

/** Torch icon of MainActivity: opens the torch switch screen. */
public final class MainActivityTorchClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivityTorchClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.openTourch(activity);
    }
}
