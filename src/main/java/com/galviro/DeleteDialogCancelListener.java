/*
 * Dismisses the clicked dialog, so a cancelled delete confirmation deletes nothing.
 */
package com.galviro;

import android.content.DialogInterface;

public final class DeleteDialogCancelListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
