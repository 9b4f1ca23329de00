package app.dialog;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.galviro.ViewRemainderForNoteTabMainActivity;

import models.Reminder;

/**
 * New time picked for an existing reminder of the edited note.
 */
public final class EditReminderTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final ViewRemainderForNoteTabMainActivity activity;
    public final Reminder entry;

    public EditReminderTimeListener(ViewRemainderForNoteTabMainActivity activity, Reminder entry) {
        this.activity = activity;
        this.entry = entry;
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        // Nothing is scheduled unless the picker view is still on screen when the callback
        // arrives.
        if (view.isShown()) {
            ViewRemainderForNoteTabMainActivity.scheduleEditAlarm(activity, hour, minute, entry);
        }
    }
}
