/*
 * Receives the new date chosen while editing an existing reminder. It passes that date to the
 * activity's static showEditTimePicker with the month made one-based, along with the reminder's
 * earlier hour and minute.
 */
package app.dialog;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.galviro.ViewRemainderTabMainActivity;

import models.Reminder;

public final class ReminderFullDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final Reminder entry;
    /**
     * These hold the hour and minute parsed from the reminder's stored time, so the next picker
     * can start at the old time.
     */
    public final int hour,minute;
    public final ViewRemainderTabMainActivity activity;
    public ReminderFullDateSetListener(ViewRemainderTabMainActivity activity, int hour, int minute,  Reminder entry) {
        this.activity = activity;
        this.hour = hour;
        this.minute = minute;
        this.entry = entry;
    }
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Ignores callbacks once the picker view is no longer shown.
        if (view.isShown()) {
            ViewRemainderTabMainActivity.showEditTimePicker(activity, day, month + 1, year, hour, minute, entry);
        }
    }
}
