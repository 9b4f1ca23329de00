/*
 * Dialog click handler whose onClick takes no action for any button.
 */
package ui.listeners;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // no op
    }
}
