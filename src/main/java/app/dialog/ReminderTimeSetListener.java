/*
 * Receives the time picked for a new reminder. It stores hour and minute in the activity's fields
 * before calling the static scheduleNewAlarm, so both fields are set when scheduling starts.
 */
package app.dialog;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.galviro.ViewRemainderForNoteTabMainActivity;

public final class ReminderTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final ViewRemainderForNoteTabMainActivity activity;
    public ReminderTimeSetListener(ViewRemainderForNoteTabMainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        // Nothing is stored or scheduled when the picker view is no longer shown.
        if (view.isShown()) {
            activity.reminderHour = hour;
            activity.reminderMinute = minute;
            ViewRemainderForNoteTabMainActivity.scheduleNewAlarm(activity);
        }
    }
}
