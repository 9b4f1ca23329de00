/*
 * Starts changing a reminder's date from its bottom sheet on the reminders tab. The stored time
 * string is split into date and time, and the date is reparsed and reformatted so that month, day
 * and year can be read as numbers. A date picker opens with those values, and
 * ReminderFullDateSetListener carries the old hour and minute on to the time step. The sheet
 * closes whether or not parsing succeeded.
 */
package app.dialog;

import android.app.DatePickerDialog;
import android.view.View;

import com.globalcoporation.speaktotorchlight.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galviro.ViewRemainderTabMainActivity;

import models.Reminder;
import hb.AppConfig;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class TabDateClickListener implements View.OnClickListener {
    public final Reminder entry;
    public final ViewRemainderTabMainActivity activity;
    public final BottomSheetDialog dialog;
    public TabDateClickListener(ViewRemainderTabMainActivity activity, Reminder entry, BottomSheetDialog dialog) {
        this.activity = activity;
        this.entry = entry;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        DateFormat storedFormat = new SimpleDateFormat(activity.getString(R.string.short_date_formate), Locale.getDefault());
        DateFormat monthFirstFormat = new SimpleDateFormat(activity.getString(R.string.date_formate_short_month), Locale.getDefault());
        // date and time are separated by "-"
        String[] dateTimeParts = entry.time.split("-");
        try {
            monthFirstFormat.format(storedFormat.parse(dateTimeParts[0]));
            // After the reformat, the date is split on '-' with month first, then day, then year.
            String[] dateParts = monthFirstFormat.format(storedFormat.parse(dateTimeParts[0])).split("-");
            // Anything after the first space in the time part is dropped before splitting on ':',
            // e.g. '18:05 x' yields hour 18 and minute 5.
            String[] timeParts = dateTimeParts[1].split(" ")[0].split(":");
            int year = Integer.parseInt(dateParts[2]);
            int month = Integer.parseInt(dateParts[0]);
            int day = Integer.parseInt(dateParts[1]);
            int hour = Integer.parseInt(timeParts[0]);
            int minute = Integer.parseInt(timeParts[1]);
            // The picker takes a zero-based month, so a parsed month 12 is passed as 11.
            new DatePickerDialog(activity.getContext(), AppConfig.dialogTheme,
                    new ReminderFullDateSetListener(activity, hour, minute, entry), year,
                    month - 1, day).show();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        dialog.dismiss();
    }
}
