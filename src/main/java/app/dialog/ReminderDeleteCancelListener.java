/*
 * Negative-button handler for the reminder delete confirmation; only dismisses the alert.
 */
package app.dialog;

import android.content.DialogInterface;

public final class ReminderDeleteCancelListener implements DialogInterface.OnClickListener {
    public ReminderDeleteCancelListener() {
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
