package ui;

import android.content.DialogInterface;

// Listener for No-Operation Dialog Click
public final class NoOpDialogListener implements DialogInterface.OnClickListener {

    public NoOpDialogListener() {
        // Default constructor
    }

    /**
     * Lets a dialog button close the dialog with no other effect.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Intentional no-op implementation
    }
}
