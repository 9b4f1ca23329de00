package com.torreza.speaktotorchlight;

import android.view.View;

/**
 * The French radio of the language list: picks French.
 */
public final class FrenchRadioClickListener implements View.OnClickListener {
    public final LanguageActivity activity;

    public FrenchRadioClickListener(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectFrench();
    }
}
