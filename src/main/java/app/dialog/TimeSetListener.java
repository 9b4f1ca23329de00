package app.dialog;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.galviro.AddReminderTabActivity;

/**
 * Time picked for the reminder of a new note: kept on the tab, then checked against now.
 */
public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final AddReminderTabActivity fragment;

    public TimeSetListener(AddReminderTabActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        // The picked time is ignored when the picker is no longer shown.
        if (view.isShown()) {
            // The time is stored on the tab before updateReminderTime, so it is kept whatever that
            // check against now decides.
            fragment.reminderHour = hour;
            fragment.reminderMinute = minute;
            AddReminderTabActivity.updateReminderTime(fragment, hour, minute);
        }
    }
}
