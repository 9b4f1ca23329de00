/*
 * Dismisses the clicked dialog, so cancelling a reminder edit writes nothing.
 */
package com.galviro;

import android.content.DialogInterface;

public final class EditDialogCancelListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
