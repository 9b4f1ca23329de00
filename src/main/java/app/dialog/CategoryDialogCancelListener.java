/*
 * Negative-button handler for the category rename dialog; cancels the dialog, which also dismisses
 * it.
 */
package app.dialog;

import android.content.DialogInterface;

public final class CategoryDialogCancelListener implements DialogInterface.OnClickListener {
    public CategoryDialogCancelListener() {
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
