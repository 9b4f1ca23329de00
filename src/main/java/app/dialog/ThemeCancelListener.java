/*
 * Negative-button handler for the theme change confirmation; only dismisses the alert.
 */
package app.dialog;

import android.content.DialogInterface;

public final class ThemeCancelListener implements DialogInterface.OnClickListener {
    public ThemeCancelListener() {
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
