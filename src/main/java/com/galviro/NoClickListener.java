/*
 * Dismisses its dialog when clicked; the delete confirmation in the reminder tab uses it for the
 * No button.
 */
package com.galviro;

import android.content.DialogInterface;

public final class NoClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
