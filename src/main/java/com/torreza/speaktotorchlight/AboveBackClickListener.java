/*
 * Routes a click to the held AboveActivity's back handling, so the view acts like the system back
 * key.
 */
package com.torreza.speaktotorchlight;

import android.view.View;

public final class AboveBackClickListener implements View.OnClickListener {

    public final AboveActivity activity;

    public AboveBackClickListener(AboveActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
