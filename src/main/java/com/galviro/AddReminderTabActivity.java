/*
 * Lets the user attach an optional alarm to the most recent note. A date picker leads into a time
 * picker, the chosen moment is checked against now, and saveReminder writes a reminder row and
 * schedules a broadcast to AlarmReceiver. The enable row toggles a switch that unlocks the sound,
 * repeat and vibrate rows and the change-time link; unlocking also opens the date picker at once.
 * openTimePicker stores the picked date with a 1-based month, updateReminderTime and saveReminder
 * read it, and timeValid gates saving. Saving runs only through isReady or isValid while
 * AddNoteTabActivity.noteSaved is set.
 */
package com.galviro;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import com.globalcoporation.speaktotorchlight.R;
import com.galviro.service.AlarmReceiver;
import com.galviro.utility.BaseFragment;

import androidx.core.content.ContextCompat;

import app.dialog.TimeSetListener;

import fb.DatabaseHelper;

import models.Reminder;

import hb.AppConfig;
import hb.AppPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class AddReminderTabActivity extends BaseFragment implements View.OnClickListener {
    public Calendar calendar;
    public View rootView;
    public TextView changeTimeText;
    public TextView timeText;
    public RelativeLayout soundLayout, repeatLayout, vibrateLayout;
    public RelativeLayout enableLayout;

    /**
     * The assignment inside this initializer sets calendar before the following initializers run,
     * because field initializers execute in textual order. So all five current values come from
     * one snapshot taken at construction.
     */
    public int currentHour = (calendar = Calendar.getInstance()).get(Calendar.HOUR_OF_DAY);

    public int currentMinute = calendar.get(Calendar.MINUTE);

    public int currentYear = calendar.get(Calendar.YEAR);

    public int currentMonth = calendar.get(Calendar.MONTH);

    public int currentDay = calendar.get(Calendar.DATE);

    /**
     * reminderMonth holds a 1-based month, as passed on by showDatePicker. reminderHour and
     * reminderMinute are read by saveReminder to build the alarm time.
     */
    public int reminderYear, reminderMonth, reminderDay, reminderHour;
    public int reminderMinute;
    public SwitchCompat soundSwitch, repeatSwitch, vibrateSwitch, enableSwitch;
    public int themeColor;
    public ImageView soundIcon, repeatIcon, vibrateIcon;
    public SimpleDateFormat dateFormat;
    public DatabaseHelper database;
    public Reminder reminder;
    /**
     * Set to true only by updateReminderTime, and reset to false on view creation. saveReminder
     * does nothing while it is false.
     */
    public boolean timeValid;

    public AddReminderTabActivity() {
        calendar.get(Calendar.AM_PM);
        timeValid = false;
    }

    /**
     * Called once the time picker returns. It sets timeValid to true only when the chosen moment
     * is strictly after the current moment.
     */
    public static void updateReminderTime(AddReminderTabActivity fragment, int hourOfDay, int minute) {
        Objects.requireNonNull(fragment);
        try {
            // The deprecated Date constructor takes years since 1900 and a 0-based month. Picking
            // 15 March 2025 stores reminderYear 2025 and reminderMonth 3, which become 125 and 2
            // here.
            Date selectedDate = new Date(fragment.reminderYear - 1900, fragment.reminderMonth - 1, fragment.reminderDay, hourOfDay, minute);

            // The label shows the picked moment even when it is rejected below.
            fragment.timeText.setText(fragment.dateFormat.format(selectedDate));
            // Both moments go through format and parse with the same pattern, so any field the
            // pattern omits is dropped from both sides before comparing.
            Date now = fragment.dateFormat.parse(fragment.dateFormat.format(new Date()));
            Date pickedTime = fragment.dateFormat.parse(fragment.dateFormat.format(selectedDate));
            // Only strictly later moments pass; a time equal to now at the pattern's precision
            // gets the toast instead.
            if (pickedTime.after(now)) {
                fragment.timeText.setText(fragment.dateFormat.format(pickedTime));
                fragment.timeValid = true;
            } else {
                Toast.makeText(fragment.getContext(), "" + fragment.getString(R.string.selected_date_in_future), Toast.LENGTH_SHORT).show();
                fragment.timeValid = false;
            }
        } catch (Exception e) {
            // A parse failure is only printed, and timeValid keeps its previous value.
            e.printStackTrace();
        }
    }

    public static void openTimePicker(AddReminderTabActivity fragment, int day, int month, int year) {
        fragment.reminderDay = day;
        fragment.reminderMonth = month;
        fragment.reminderYear = year;
        // The time picker opens in 12-hour mode at the hour and minute captured when the fragment
        // was built, not at any earlier pick.
        new TimePickerDialog(fragment.getActivity(), AppConfig.dialogTheme, new TimeSetListener(fragment), fragment.currentHour, fragment.currentMinute, false).show();
    }

    /**
     * Always reports ready; a reminder is saved as a side effect only while AddNoteTabActivity.noteSaved
     * is set.
     */
    @Override
    public final boolean isReady() {
        if (AddNoteTabActivity.noteSaved) {
            saveReminder();
        }
        return true;
    }

    /**
     * Returns true in every case. Like isReady, it saves the reminder only while
     * AddNoteTabActivity.noteSaved is set.
     */
    @Override
    public final boolean isValid() {
        if (AddNoteTabActivity.noteSaved) {
            saveReminder();
        }
        return true;
    }

    public final void saveReminder() {
        // Nothing is stored or scheduled unless the enable switch is on and a future time has been
        // accepted; otherwise the call silently does nothing.
        if (enableSwitch.isChecked() && timeValid) {
            reminder = new Reminder();
            // The stored time is the label text, so its form follows the date_formate string
            // resource.
            reminder.time = timeText.getText().toString();
            // Each switch maps to 1 when checked and 0 otherwise; these are the integers written
            // to the status columns.
            if (repeatSwitch.isChecked()) {
                reminder.repeatStatus = 1;
            } else {
                reminder.repeatStatus = 0;
            }
            if (soundSwitch.isChecked()) {
                reminder.soundStatus = 1;
            } else {
                reminder.soundStatus = 0;
            }
            if (vibrateSwitch.isChecked()) {
                reminder.vibrateStatus = 1;
            } else {
                reminder.vibrateStatus = 0;
            }
            Reminder reminder = this.reminder;
            DatabaseHelper databaseHelper = this.database;
            long reminderId;
            // Locking the shared helper keeps the MAX query, the insert and closeDatabase
            // together, so no other block locked on the same helper runs between them.
            synchronized (databaseHelper) {
                // The reminder belongs to the most recently inserted note.
                Cursor cursor = databaseHelper.getDatabase().rawQuery("SELECT MAX(notes_id) FROM notes", null);
                // If the query returns no cursor, the reminder is linked to note id 0.
                int noteId = 0;
                if (cursor != null) {
                    cursor.moveToFirst();
                    noteId = cursor.getInt(0);
                    cursor.close();
                }
                ContentValues contentValues = new ContentValues();
                contentValues.put("reminder_time", reminder.time);
                contentValues.put("reminder_note_id", Integer.valueOf(noteId));
                contentValues.put("reminder_repeate_status", Integer.valueOf(reminder.repeatStatus));
                contentValues.put("reminder_sound_status", Integer.valueOf(reminder.soundStatus));
                contentValues.put("reminder_vibrate_status", Integer.valueOf(reminder.vibrateStatus));
                // The table and column names must match the
                // schema exactly as spelled, including "remider" and "repeate".
                reminderId = databaseHelper.getDatabase().insertWithOnConflict("remider", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
                databaseHelper.closeDatabase();
            }
            AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
            // The alarm time is rebuilt from the stored fields; reminderMonth 3 for March becomes
            // Calendar month 2. Seconds are zeroed, while milliseconds keep the value getInstance
            // returned.
            Calendar alarmCalendar = Calendar.getInstance();
            alarmCalendar.set(Calendar.YEAR, this.reminderYear);
            alarmCalendar.set(Calendar.MONTH, this.reminderMonth - 1);
            alarmCalendar.set(Calendar.DATE, this.reminderDay);
            alarmCalendar.set(Calendar.HOUR_OF_DAY, this.reminderHour);
            alarmCalendar.set(Calendar.MINUTE, this.reminderMinute);
            alarmCalendar.set(Calendar.SECOND, 0);
            // The repeat switch selects a repeating alarm, and the return keeps the one-shot set
            // below from also running.
            if (this.reminder.repeatStatus == 1) {
                // Repeats every 120000 ms, which is 2 minutes, and wakes the device. The new row's
                // id is the request code, so a later edit of this reminder replaces its alarm.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, alarmCalendar.getTimeInMillis(), 120000, PendingIntent.getBroadcast(getActivity(), (int) reminderId, new Intent(getActivity(), AlarmReceiver.class), PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE));
                return;
            }
            // Without repeat the alarm uses RTC, which does not wake a sleeping device, so it is
            // delivered once the device is awake. The row id cast to int is the request code here
            // too.
            alarmManager.set(AlarmManager.RTC, alarmCalendar.getTimeInMillis(), PendingIntent.getBroadcast(getActivity(), (int) reminderId, new Intent(getActivity(), AlarmReceiver.class), PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE));
        }
    }

    @Override
    public final void onClick(View view) {
        // Each row toggles its own switch. Turning the enable switch on unlocks the other rows and
        // opens the date picker through setSettingsLocked, and turning it off locks them again.
        switch (view.getId()) {
            case R.id.rlEnableReminder:
                if (enableSwitch.isChecked()) {
                    enableSwitch.setChecked(false);
                    setSettingsLocked(true);
                    return;
                } else {
                    enableSwitch.setChecked(true);
                    setSettingsLocked(false);
                    return;
                }
            case R.id.rlRepeat:
                if (this.repeatSwitch.isChecked()) {
                    this.repeatSwitch.setChecked(false);
                    return;
                } else {
                    this.repeatSwitch.setChecked(true);
                    return;
                }
            case R.id.rlSound:
                if (this.soundSwitch.isChecked()) {
                    this.soundSwitch.setChecked(false);
                    return;
                } else {
                    this.soundSwitch.setChecked(true);
                    return;
                }
            case R.id.rlVibrate:
                if (this.vibrateSwitch.isChecked()) {
                    this.vibrateSwitch.setChecked(false);
                    return;
                } else {
                    this.vibrateSwitch.setChecked(true);
                    return;
                }
            // Disabled views do not deliver clicks, so this case is reached only while the
            // settings are unlocked.
            case R.id.tvChangeTime:
                showDatePicker();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.add_reminder_tab_activity, viewGroup, false);
        this.timeText = this.rootView.findViewById(R.id.tvReminderTime);
        this.changeTimeText = this.rootView.findViewById(R.id.tvChangeTime);
        this.soundSwitch = this.rootView.findViewById(R.id.switchSoundSetReminder);
        this.repeatSwitch = this.rootView.findViewById(R.id.switchRepeatSetReminder);
        this.vibrateSwitch = this.rootView.findViewById(R.id.switchVibrateSetReminder);
        this.enableSwitch = this.rootView.findViewById(R.id.switchEnableReminder);
        this.enableLayout = this.rootView.findViewById(R.id.rlEnableReminder);
        this.soundLayout = this.rootView.findViewById(R.id.rlSound);
        this.repeatLayout = this.rootView.findViewById(R.id.rlRepeat);
        this.vibrateLayout = this.rootView.findViewById(R.id.rlVibrate);
        this.soundIcon = this.rootView.findViewById(R.id.ivSoundSetReminder);
        this.vibrateIcon = this.rootView.findViewById(R.id.ivVibrationSetReminder);
        this.repeatIcon = this.rootView.findViewById(R.id.ivRepeatSetReminder);
        // The icon tint comes from the theme_color preference, falling back to the bg_color
        // resource.
        this.themeColor = AppPreferences.getInstance(getActivity()).getInt("theme_color", getResources().getColor(R.color.bg_color));
        this.repeatIcon.setColorFilter(this.themeColor);
        this.soundIcon.setColorFilter(this.themeColor);
        this.vibrateIcon.setColorFilter(this.themeColor);
        FragmentActivity activity = getActivity();
        Drawable saveIcon = ContextCompat.getDrawable(activity, R.drawable.ic_save);
        saveIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        DatabaseHelper.init(getActivity());
        this.database = DatabaseHelper.getInstance();
        this.timeValid = false;
        this.dateFormat = new SimpleDateFormat(getContext().getResources().getString(R.string.date_formate), Locale.getDefault());
        // The starting label uses the 0-based currentMonth directly, unlike updateReminderTime,
        // which subtracts 1 from the 1-based reminderMonth.
        this.timeText.setText(this.dateFormat.format(new Date(this.currentYear - 1900, this.currentMonth, this.currentDay, this.currentHour, this.currentMinute)));
        // The enable switch ignores direct taps and changes only through its row, which keeps the
        // lock state in step with it.
        this.enableSwitch.setClickable(false);
        // Vibrate and sound start on and repeat starts off. The rows start locked, and locking
        // does not open the date picker.
        this.vibrateSwitch.setChecked(true);
        this.soundSwitch.setChecked(true);
        setSettingsLocked(true);
        this.enableLayout.setOnClickListener(this);
        this.repeatLayout.setOnClickListener(this);
        this.soundLayout.setOnClickListener(this);
        this.vibrateLayout.setOnClickListener(this);
        this.changeTimeText.setOnClickListener(this);
        return this.rootView;
    }

    /**
     * Enables or disables the three setting rows, their switches and the change-time link
     * together. Unlocking also opens the date picker straight away, so switching the reminder on
     * always leads to picking a time.
     */
    public final void setSettingsLocked(boolean locked) {
        if (locked) {
            this.vibrateSwitch.setEnabled(false);
            this.soundSwitch.setEnabled(false);
            this.repeatSwitch.setEnabled(false);
            this.vibrateLayout.setEnabled(false);
            this.soundLayout.setEnabled(false);
            this.repeatLayout.setEnabled(false);
            this.changeTimeText.setEnabled(false);
            return;
        }
        this.vibrateSwitch.setEnabled(true);
        this.soundSwitch.setEnabled(true);
        this.repeatSwitch.setEnabled(true);
        this.vibrateLayout.setEnabled(true);
        this.soundLayout.setEnabled(true);
        this.repeatLayout.setEnabled(true);
        this.changeTimeText.setEnabled(true);
        showDatePicker();
    }

    /**
     * The dialog opens at the date captured when the fragment was built.
     */
    public final void showDatePicker() {
        new DatePickerDialog(getContext(), AppConfig.dialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // The pick is forwarded only while the picker view is on screen. The 0-based month
                // is passed as month + 1, so March arrives as 3.
                if (datePicker.isShown()) {
                    AddReminderTabActivity.openTimePicker(AddReminderTabActivity.this, dayOfMonth, month + 1, year);
                }
            }
        }, this.currentYear, this.currentMonth, this.currentDay).show();
    }
}
