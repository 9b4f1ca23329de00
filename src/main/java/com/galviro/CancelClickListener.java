/*
 * Dialog button listener whose only action is to dismiss the dialog it belongs to.
 */
package com.galviro;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
