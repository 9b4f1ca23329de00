/*
 * Negative-button handler for the delete-category confirmation; only dismisses the dialog and
 * leaves the category untouched.
 */
package app.dialog;

import android.content.DialogInterface;

public final class DeleteCategoryCancelListener implements DialogInterface.OnClickListener {
    public DeleteCategoryCancelListener() {
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
