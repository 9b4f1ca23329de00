package app.dialog;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.galviro.ViewRemainderForNoteTabMainActivity;

import models.Reminder;

/**
 * New date picked for an existing reminder of the edited note; opens the time picker at its old
 * time.
 */
public final class NoteReminderFullDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final ViewRemainderForNoteTabMainActivity activity;
    public final int hour, minute;
    public final Reminder entry;

    public NoteReminderFullDateSetListener(ViewRemainderForNoteTabMainActivity activity, int hour, int minute, Reminder entry) {
        this.activity = activity;
        this.hour = hour;
        this.minute = minute;
        this.entry = entry;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The time picker opens only while this date picker is still on screen.
        if (view.isShown()) {
            // DatePicker months run 0 to 11, so March arrives as 2 and is passed on as 3.
            // Arguments go in day, month, year order.
            ViewRemainderForNoteTabMainActivity.showEditTimePicker(activity, day, month + 1, year, hour, minute, entry);
        }
    }
}
