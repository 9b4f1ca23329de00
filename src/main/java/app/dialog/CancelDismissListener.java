/*
 * Button handler that dismisses its dialog without cancelling it, so no cancel listener fires.
 */
package app.dialog;

import android.content.DialogInterface;

public final class CancelDismissListener implements DialogInterface.OnClickListener {
    public CancelDismissListener() {
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
