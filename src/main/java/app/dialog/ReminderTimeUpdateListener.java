/*
 * Receives the new time chosen while editing a reminder. While the picker is still shown, it
 * passes the hour (0–23, as TimePickerDialog reports it), the minute and the reminder to the
 * activity's static scheduleEditAlarm.
 */
package app.dialog;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.galviro.ViewRemainderTabMainActivity;

import models.Reminder;

public final class ReminderTimeUpdateListener implements TimePickerDialog.OnTimeSetListener {
    public final Reminder entry;
    public final ViewRemainderTabMainActivity activity;
    public ReminderTimeUpdateListener(ViewRemainderTabMainActivity activity,  Reminder entry) {
        this.activity = activity;
        this.entry = entry;
    }
    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        if (view.isShown()) {
            ViewRemainderTabMainActivity.scheduleEditAlarm(activity, hour, minute, entry);
        }
    }
}
