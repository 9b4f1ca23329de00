/*
 * Receives the date picked for a new reminder and passes it to the activity's static
 * showNewTimePicker with the month made one-based, e.g. a picked index 2 arrives as 3.
 */
package app.dialog;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.galviro.ViewRemainderForNoteTabMainActivity;

public final class ReminderDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final ViewRemainderForNoteTabMainActivity activity;
    public ReminderDateSetListener(ViewRemainderForNoteTabMainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Acts only while the picker view is shown, so callbacks from a picker no longer on screen
        // are ignored.
        if (view.isShown()) {
            ViewRemainderForNoteTabMainActivity.showNewTimePicker(activity, day, month+1, year);
        }
    }
}
