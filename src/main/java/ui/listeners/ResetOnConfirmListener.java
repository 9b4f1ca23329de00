/*
 * Dialog button handler that calls setIconState with micImage, then showContactList(600L), and
 * dismisses the dialog; it does the same steps as ResetOnDismissListener.
 */
package ui.listeners;

import android.content.DialogInterface;

import com.obroto.activity.MainActivity;

public final class ResetOnConfirmListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public ResetOnConfirmListener(final MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.activity.setIconState(this.activity.micImage);
        this.activity.showContactList(600L);
        dialogInterface.dismiss();
    }

}
