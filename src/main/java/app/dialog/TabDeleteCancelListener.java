/*
 * Negative-button handler for the reminders-tab delete confirmation; only dismisses the alert.
 */
package app.dialog;

import android.content.DialogInterface;

public final class TabDeleteCancelListener implements DialogInterface.OnClickListener {
    public TabDeleteCancelListener() {
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
