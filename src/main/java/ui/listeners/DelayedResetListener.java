/*
 * Dialog button handler that calls showContactList(600L), then setIconState with micImage, then
 * dismisses the dialog.
 */
package ui.listeners;

import android.content.DialogInterface;

import com.obroto.activity.MainActivity;

public final class DelayedResetListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public DelayedResetListener(final MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.showContactList(600L);
        this.activity.setIconState(this.activity.micImage);
        dialog.dismiss();
    }
}
