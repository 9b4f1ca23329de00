package com.torreza.speaktotorchlight;

import android.view.View;

/** Toolbar arrow of MainActivity: same as Back. */
public final class MainActivityBackClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivityBackClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
