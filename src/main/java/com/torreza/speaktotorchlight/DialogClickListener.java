package com.torreza.speaktotorchlight;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * kind 0 needs a LanguageActivity and picks Indonesian; kind 1 needs a Dialog and closes it; any
 * other kind is the Done button of TourchSekbarActivity, which saves and leaves like Back.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((LanguageActivity) target).selectIndonesian();
                break;
            case 1:
                ((Dialog) target).dismiss();
                break;
            default:
                ((Activity) target).onBackPressed();
                break;
        }
    }
}
