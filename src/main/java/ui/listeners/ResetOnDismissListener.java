/*
 * Dialog button handler that calls setIconState with micImage, then showContactList(600L), and
 * dismisses the dialog; it does the same steps as ResetOnConfirmListener.
 */
package ui.listeners;

import android.content.DialogInterface;

import com.obroto.activity.MainActivity;

public final class ResetOnDismissListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public ResetOnDismissListener(final MainActivity mainActivity) {

        this.activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        this.activity.setIconState(this.activity.micImage);
        this.activity.showContactList(600L);
        dialog.dismiss();
    }

}
