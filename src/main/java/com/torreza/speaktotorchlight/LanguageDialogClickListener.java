package com.torreza.speaktotorchlight;

import android.app.Dialog;
import android.view.View;

/**
 * kind 0 needs a LanguageActivity (its back arrow: same as Back); any other kind needs a Dialog and
 * closes it.
 */
public final class LanguageDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public LanguageDialogClickListener(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            ((LanguageActivity) target).onBackPressed();
            return;
        }
        ((Dialog) target).dismiss();
    }
}
