package com.torreza.speaktotorchlight;

import android.view.View;

/**
 * The French row of the language list: picks French.
 */
public final class FrenchRowClickListener implements View.OnClickListener {
    public final LanguageActivity activity;

    public FrenchRowClickListener(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectFrench();
    }
}
