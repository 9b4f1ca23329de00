package com.torreza.speaktotorchlight;

import android.view.View;

/**
 * The English row of the language list: picks English.
 */
public final class EnglishRowClickListener implements View.OnClickListener {
    public final LanguageActivity activity;

    public EnglishRowClickListener(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectEnglish();
    }
}
