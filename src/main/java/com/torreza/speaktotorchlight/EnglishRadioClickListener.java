package com.torreza.speaktotorchlight;

import android.view.View;

/**
 * The English radio of the language list: picks English.
 */
public final class EnglishRadioClickListener implements View.OnClickListener {
    public final LanguageActivity activity;

    public EnglishRadioClickListener(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectEnglish();
    }
}
