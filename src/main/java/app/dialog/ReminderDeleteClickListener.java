/*
 * Deletes a reminder after confirmation. Tapping delete in the reminder's bottom sheet closes the
 * sheet and opens a yes/no alert. Yes removes the reminder by its id through the activity's
 * reminder database, reloads the list and closes the dialogs, while no only closes the alert.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.globalcoporation.speaktotorchlight.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galviro.ViewRemainderForNoteTabMainActivity;

import models.Reminder;
import hb.AppConfig;

public final class ReminderDeleteClickListener implements View.OnClickListener {
    public final ViewRemainderForNoteTabMainActivity activity;
    public final BottomSheetDialog dialog;
    public final Reminder entry;
    public ReminderDeleteClickListener(ViewRemainderForNoteTabMainActivity activity,
                                BottomSheetDialog dialog, Reminder entry) {
        this.activity = activity;
        this.dialog = dialog;
        this.entry = entry;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.getActivity(), AppConfig.dialogTheme);
        builder.setTitle(activity.getString(R.string.delete))
                .setMessage(activity.getString(R.string.delete_confirmation))
                .setPositiveButton(activity.getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The deletion comes before the reload so the refreshed list no longer
                        // contains the entry.
                        activity.reminderDatabase.deleteReminder(entry.id);
                        activity.reloadReminders();
                        // The qualified this reaches the bottom sheet, because the parameter named
                        // dialog shadows the field and refers to the alert.
                        ReminderDeleteClickListener.this.dialog.dismiss();
                        dialog.dismiss();
                    }
                }).setNegativeButton(activity.getString(R.string.no), new ReminderDeleteCancelListener()).show();
    }
}
