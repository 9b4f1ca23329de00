package com.torreza.speaktotorchlight;

import android.content.Intent;
import android.view.View;

/** Help icon of MainActivity: opens the help screen. */
public final class MainToHitClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainToHitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, HitMainActivity.class));
    }
}
