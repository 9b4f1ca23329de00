/*
 * Fragment tab that lists reminders from DatabaseHelper, lets the user select several to delete,
 * and lets the user edit one reminder's time and flags. refreshReminders reloads the reminders
 * list in place, sorts it and marks date headers, then notifies the adapter that holds that same
 * list. Editing runs through showEditTimePicker, which stores a date on the fragment and opens a
 * time picker, and scheduleEditAlarm, which checks a picked hour and minute against now and opens
 * showEditReminderDialog. That dialog's Save writes the row, sets an alarm and refreshes the list.
 * The switch fields and selectedIds are fragment state shared between these dialogs and onClick.
 */
package com.galviro;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.globalcoporation.speaktotorchlight.R;
import com.galviro.service.AlarmReceiver;

import app.dialog.ReminderTimeUpdateListener;

import adapters.ReminderAdapter;

import models.Note;
import models.Reminder;
import fb.DatabaseHelper;
import hb.AppConfig;
import hb.AppPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * Registered as the click listener for the delete button and for the three dialog rows; onClick
 * tells them apart by view id.
 */
public class ViewRemainderTabMainActivity extends Fragment implements View.OnClickListener {
    public ArrayList<Note> notes;
    public RecyclerView reminderList;
    public RelativeLayout multipleDeleteLayout;
    public TextView selectedCountText;
    public ImageView deleteMultipleButton;
    public ImageView noReminderImage;
    public View rootView;
    public DatabaseHelper databaseHelper;
    /**
     * Reminder ids as decimal strings, such as "5" for id 5; updateSelection adds an id only when
     * it is absent, and onClick parses each one back with Integer.parseInt.
     */
    public ArrayList<String> selectedIds;
    public RelativeLayout repeatLayout;
    public RelativeLayout soundLayout;
    public RelativeLayout vibrateLayout;
    public SwitchCompat repeatSwitch;
    public SwitchCompat soundSwitch;
    public SwitchCompat vibrateSwitch;
    public TextView reminderTimeText;
    /**
     * Set by showEditTimePicker and read back by scheduleEditAlarm once the time is picked, so
     * they carry the date across the time picker.
     */
    public int selectedMonth;
    public int selectedDay;
    public int selectedYear;
    public ReminderAdapter adapter;
    /**
     * Passed by reference to the adapter in onCreateView; refreshReminders refills this same list
     * instead of replacing it, which is how the adapter sees new rows.
     */
    public ArrayList<Reminder> reminders;
    public LinearLayout editLayout, deleteLayout;
    public LinearLayout noReminderLayout;
    /**
     * Static, so one value is shared by every instance; onCreateView reads it from AppPreferences
     * and the views of both the list and the edit dialog are tinted with it.
     */
    public static int themeColor;

    /**
     * Stores the chosen day, month and year, then opens a 12-hour time picker preset to the given hour
     * and minute. scheduleEditAlarm subtracts 1 from selectedMonth, so the month stored here is
     * expected 1-based.
     */
    public static void showEditTimePicker(ViewRemainderTabMainActivity fragment, int day, int month, int year, int hour, int minute, Reminder reminder) {
        fragment.selectedDay = day;
        fragment.selectedMonth = month;
        fragment.selectedYear = year;
        // The day, month and year are stored on the fragment before the picker opens, because a
        // time picker reports only an hour and a minute.
        new TimePickerDialog(fragment.getActivity(), AppConfig.dialogTheme, new ReminderTimeUpdateListener(fragment, reminder), hour, minute, false).show();
    }

    /**
     * Adds reminderId to selectedIds or removes it, then shows or hides the delete bar along with
     * the count. Example: with selectedIds ["3"], updateSelection(5, true) gives ["3","5"] and the
     * text " 2 Items"; updateSelection(3, false) then leaves ["5"] and " 1 Items".
     */
    public final void updateSelection(int reminderId, boolean selected) {
        if (selected) {
            ArrayList<String> arrayList = this.selectedIds;
            if (arrayList != null && !arrayList.contains(reminderId + "")) {
                this.selectedIds.add(reminderId + "");
            }
        } else {
            ArrayList<String> arrayList2 = this.selectedIds;
            if (arrayList2 != null && arrayList2.contains(reminderId + "")) {
                this.selectedIds.remove(reminderId + "");
            }
        }
        if (this.selectedIds.size() > 0) {
            // The slide-in plays only while the bar is hidden, so selecting more items while the
            // bar shows does not replay it.
            if (this.multipleDeleteLayout.getVisibility() == View.GONE) {
                this.multipleDeleteLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.transalate_anim_buttom_top));
            }
            this.multipleDeleteLayout.setVisibility(View.VISIBLE);
            this.selectedCountText.setText(" " + this.selectedIds.size() + " Items");
        } else {
            // Reached when the last id is removed, so the count reads " 0 Items" while the bar
            // slides out.
            this.selectedCountText.setText(" " + this.selectedIds.size() + " Items");
            Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.transalate_anim_top_buttom);
            this.multipleDeleteLayout.startAnimation(loadAnimation);
            // The bar is set to GONE only when the slide-out ends, so it stays visible for the
            // whole animation.
            loadAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public final void onAnimationEnd(Animation animation) {
                    multipleDeleteLayout.setVisibility(View.GONE);
                }

                @Override
                public final void onAnimationRepeat(Animation animation) {
                }

                @Override
                public final void onAnimationStart(Animation animation) {
                }
            });
        }
    }

    /**
     * Reloads every reminder from the database into the list the adapter shares, sorts it with a
     * DateComparator built on short_date_formate, and then sets showHeader on each entry so rows
     * are grouped under date headers.
     */
    public final void refreshReminders() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getString(R.string.short_date_formate), Locale.getDefault());
        this.reminders.clear();
        this.reminders.addAll(this.databaseHelper.getReminders());
        Collections.sort(this.reminders, new DateComparator(simpleDateFormat));
        SimpleDateFormat headerFormat = new SimpleDateFormat(getResources().getString(R.string.short_date_formate), Locale.getDefault());
        Date date = null;
        // Only the first reminder of each date shows the date header
        for (int i = 0; i < this.reminders.size(); i++) {
            if (i == 0) {
                this.reminders.get(i).showHeader = true;
                try {
                    // If this first parse fails, date stays null, and the next reminder that
                    // parses gets a header, since equals(null) is false.
                    date = headerFormat.parse(this.reminders.get(i).time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Date parse = headerFormat.parse(this.reminders.get(i).time);
                    // DateFormat.parse(String) reads from the start of the text and may stop
                    // before its end, so times that give the same Date under short_date_formate
                    // count as one date. Example: parsed dates d1, d1, d2 give showHeader values
                    // true, false, true.
                    if (parse.equals(date)) {
                        this.reminders.get(i).showHeader = false;
                    } else {
                        this.reminders.get(i).showHeader = true;
                        date = parse;
                    }
                } catch (ParseException e) {
                    // On a parse failure showHeader keeps whatever value it already had.
                    e.printStackTrace();
                }
            }
        }
        // Called only after the list and its header flags are final, so the adapter redraws once
        // with both.
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Edits the repeat, sound and vibrate flags of reminder; reminderTime is the reminder time to
     * display and alarmTime the same time in milliseconds. The switch fields are replaced on every
     * call, and onClick toggles whichever set was built last.
     */
    public final void showEditReminderDialog(final Reminder reminder, String reminderTime, final long alarmTime) {
        // Inflated without a parent, because the AlertDialog supplies the container through
        // setView.
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.edit_reminder_dialog, null);
        ImageView repeatIcon = dialogView.findViewById(R.id.ivRepeatSetReminderEDIT);
        ImageView vibrateIcon = dialogView.findViewById(R.id.ivVibrationSetReminderEDIT);
        ImageView soundIcon = dialogView.findViewById(R.id.ivSoundSetReminderEDIT);
        // themeColor is assigned in onCreateView, so the icon tint depends on that having run first.
        repeatIcon.setColorFilter(themeColor);
        soundIcon.setColorFilter(themeColor);
        vibrateIcon.setColorFilter(themeColor);
        dialogView.findViewById(R.id.rlRepeatEDIT).setOnClickListener(this);
        dialogView.findViewById(R.id.rlVibrateEDIT).setOnClickListener(this);
        dialogView.findViewById(R.id.rlSoundEDIT).setOnClickListener(this);
        this.repeatLayout = dialogView.findViewById(R.id.rlRepeatEDIT);
        this.vibrateLayout = dialogView.findViewById(R.id.rlVibrateEDIT);
        this.soundLayout = dialogView.findViewById(R.id.rlSoundEDIT);
        this.repeatSwitch = dialogView.findViewById(R.id.switchRepeatSetReminderEDIT);
        this.vibrateSwitch = dialogView.findViewById(R.id.switchVibrateSetReminderEDIT);
        this.soundSwitch = dialogView.findViewById(R.id.switchSoundSetReminderEDIT);
        // Switches that are not clickable leave the tap to their row, whose listener is onClick,
        // so each flag is toggled in one place.
        this.repeatSwitch.setClickable(false);
        this.soundSwitch.setClickable(false);
        this.vibrateSwitch.setClickable(false);
        this.reminderTimeText = dialogView.findViewById(R.id.tvReminderTimeEDIT);
        // A status of 1 means on; any other value shows the switch as off.
        if (reminder.repeatStatus == 1) {
            this.repeatSwitch.setChecked(true);
        } else {
            this.repeatSwitch.setChecked(false);
        }
        if (reminder.soundStatus == 1) {
            this.soundSwitch.setChecked(true);
        } else {
            this.soundSwitch.setChecked(false);
        }
        if (reminder.vibrateStatus == 1) {
            this.vibrateSwitch.setChecked(true);
        } else {
            this.vibrateSwitch.setChecked(false);
        }
        // Save reads this text back as the reminder's time; scheduleEditAlarm passes it already
        // formatted with date_formate.
        this.reminderTimeText.setText(reminderTime);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AppConfig.dialogTheme);
        builder.setView(dialogView);
        AlertDialog dialog = builder.setCancelable(true).setPositiveButton(getActivity().getResources().getString(R.string.save), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                // Only date and the three flags are set on this object; the row is picked by
                // reminder.id.
                Reminder editedReminder = new Reminder();
                editedReminder.time = reminderTimeText.getText().toString();
                // Each switch state maps back to the 1/0 encoding that was read when the dialog
                // was built.
                if (repeatSwitch.isChecked()) {
                    editedReminder.repeatStatus = 1;
                } else {
                    editedReminder.repeatStatus = 0;
                }
                if (soundSwitch.isChecked()) {
                    editedReminder.soundStatus = 1;
                } else {
                    editedReminder.soundStatus = 0;
                }
                if (vibrateSwitch.isChecked()) {
                    editedReminder.vibrateStatus = 1;
                } else {
                    editedReminder.vibrateStatus = 0;
                }
                databaseHelper.updateReminder(editedReminder, reminder.id);
                // AlarmManager.RTC is wall-clock time that does not wake the device. The
                // alarm is set only on save, and the reminder's id as request code makes it replace
                // the reminder's earlier alarm; FLAG_ONE_SHOT lets it fire once.
                ((AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC, alarmTime, PendingIntent.getBroadcast(getActivity(), reminder.id, new Intent(getActivity(), AlarmReceiver.class), PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE));
                // Reloads from the database so the list shows the saved time in its new sorted and
                // header position.
                refreshReminders();
                dialogInterface.dismiss();
            }
        }).setNegativeButton(getActivity().getResources().getString(R.string.cancel), new CancelClickListener()).create();
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        AppConfig.applyTheme(getActivity());
        this.rootView = layoutInflater.inflate(R.layout.view_remainder_tab_activity, viewGroup, false);
        // The add-reminder view is hidden in this tab, which only lists, edits and deletes.
        this.rootView.findViewById(R.id.rlAddReminder).setVisibility(View.GONE);
        this.noReminderLayout = this.rootView.findViewById(R.id.llNoReminder);
        this.reminderList = this.rootView.findViewById(R.id.rvReminderList);
        this.multipleDeleteLayout = this.rootView.findViewById(R.id.rlMultipleDeleteRemider);
        this.selectedCountText = this.rootView.findViewById(R.id.tvSelectedItemConterRemider);
        this.deleteMultipleButton = this.rootView.findViewById(R.id.ivDeleteMultipleRemider);
        this.noReminderImage = this.rootView.findViewById(R.id.ivNoReminder);
        // Falls back to the bg_color resource when no theme_color preference is stored.
        themeColor = AppPreferences.getInstance(getActivity()).getInt("theme_color", getResources().getColor(R.color.bg_color));
        this.noReminderImage.setColorFilter(themeColor);
        this.deleteMultipleButton.setColorFilter(themeColor);
        this.multipleDeleteLayout.setBackgroundColor(AppConfig.backgroundColor);
        // init is called with the activity before getInstance, so the helper is set up before the
        // fragment keeps it.
        DatabaseHelper.init(getActivity());
        this.databaseHelper = DatabaseHelper.getInstance();
        this.reminders = new ArrayList<>();
        this.selectedIds = new ArrayList<>();
        this.notes = new ArrayList<>();
        // The empty list created on the line above is replaced by the database's notes, which the
        // adapter receives along with the reminders.
        this.notes = this.databaseHelper.getAllNotes();
        this.reminderList.setHasFixedSize(true);
        this.reminderList.setLayoutManager(new LinearLayoutManager(getContext()));
        // selectionMode and selectedCount are static on the adapter, so they are reset here and a
        // recreated view does not start in selection mode with an old count.
        ReminderAdapter.selectionMode = false;
        ReminderAdapter.selectedCount = 0;
        // The adapter is built on the same reminders list that refreshReminders fills.
        this.adapter = new ReminderAdapter(this, this.reminders, this.notes);
        this.reminderList.setAdapter(this.adapter);
        refreshReminders();
        // This runs on each view creation, so ids picked before a detach and attach are dropped.
        this.selectedIds.clear();
        this.deleteMultipleButton.setOnClickListener(this);
        refreshReminders();
        return this.rootView;
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        // When the tab becomes visible, detaching and attaching in one transaction destroys and
        // recreates the view, so onCreateView runs again and reloads the reminders and notes.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.detach(this);
            transaction.attach(this);
            transaction.commit();
        }
    }

    /**
     * Checks that the picked time is later than now, then shows the edit dialog, whose Save
     * schedules the alarm. Any exception in the block is only logged.
     */
    public static void scheduleEditAlarm(ViewRemainderTabMainActivity fragment, int hourOfDay, int minute, Reminder reminder) {
        // date_formate is used both for the comparison and for the text passed to the dialog,
        // which Save stores as the reminder's time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(fragment.getContext().getResources().getString(R.string.date_formate), Locale.getDefault());
        try {
            // The deprecated Date constructor takes years since 1900 and a 0-based month, hence
            // the offsets; for example, selectedMonth 3 becomes month index 2, which is March.
            Date pickedDate = new Date(fragment.selectedYear - 1900, fragment.selectedMonth - 1, fragment.selectedDay, hourOfDay, minute);
            // Both times go through format and parse, so the comparison only sees what
            // date_formate keeps.
            Date now = simpleDateFormat.parse(simpleDateFormat.format(new Date()));
            Date pickedTime = simpleDateFormat.parse(simpleDateFormat.format(pickedDate));
            // after() is strict, so a time that formats equal to now is also refused with the
            // toast.
            if (pickedTime.after(now)) {
                // The alarm time is built separately, in a Calendar that starts at the current
                // instant; MILLISECOND is not set, so it keeps its current value.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, fragment.selectedYear);
                calendar.set(Calendar.MONTH, fragment.selectedMonth - 1);
                // Seconds are zeroed so the alarm fires on the minute.
                calendar.set(Calendar.DAY_OF_MONTH, fragment.selectedDay);
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);
                // The dialog receives the picked time as text and the alarm time in milliseconds;
                // nothing is saved or scheduled until its Save button is pressed.
                fragment.showEditReminderDialog(reminder, simpleDateFormat.format(pickedTime), calendar.getTimeInMillis());
            } else {
                // Shown when the picked time is not after now.
                Toast.makeText(fragment.getContext(), "" + fragment.getString(R.string.selected_date_in_future), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any exception in the block is only logged, so a failure shows neither the dialog nor
            // the toast.
            e.printStackTrace();
        }
    }

    @Override
    public final void onClick(View view) {
        SwitchCompat switchCompat;
        boolean checked;
        // Dispatches on view id: the delete button asks for confirmation, and each of the three
        // dialog rows flips its own switch.
        switch (view.getId()) {
            case R.id.ivDeleteMultipleRemider:
                // The confirmation appears even when selectedIds is empty; Yes then deletes
                // nothing and only resets the selection state.
                if (this.selectedIds != null) {
                    new AlertDialog.Builder(getActivity(), AppConfig.dialogTheme).setTitle(getString(R.string.delete)).setMessage(getString(R.string.delete_mutilple_item_confirmation)).setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialogInterface, int which) {
                            for (int i = 0; i < selectedIds.size(); i++) {
                                // updateSelection stored the ids as strings, so each one is parsed
                                // back to an int for deleteReminder.
                                databaseHelper.deleteReminder(Integer.parseInt(selectedIds.get(i)));
                            }
                            // The bar is hidden at once, without the slide-out, and the static
                            // adapter selection state is reset together with selectedIds before
                            // the list reloads.
                            multipleDeleteLayout.setVisibility(View.GONE);
                            ReminderAdapter.selectionMode = false;
                            ReminderAdapter.selectedCount = 0;
                            selectedIds.clear();
                            refreshReminders();
                            dialogInterface.dismiss();
                        }
                    }).setNegativeButton(getString(R.string.no), new NoClickListener()).show();
                    return;
                }
                return;
            case R.id.rlRepeatEDIT:
                // Inverts the repeat switch of the most recently built edit dialog; the sound and
                // vibrate cases below do the same for their own switches.
                if (this.repeatSwitch.isChecked()) {
                    switchCompat = this.repeatSwitch;
                    checked = false;
                } else {
                    switchCompat = this.repeatSwitch;
                    checked = true;
                }
                switchCompat.setChecked(checked);
                return;
            case R.id.rlSoundEDIT:
                if (this.soundSwitch.isChecked()) {
                    switchCompat = this.soundSwitch;
                    checked = false;
                } else {
                    switchCompat = this.soundSwitch;
                    checked = true;
                }
                switchCompat.setChecked(checked);
                return;
            case R.id.rlVibrateEDIT:
                if (this.vibrateSwitch.isChecked()) {
                    switchCompat = this.vibrateSwitch;
                    checked = false;
                } else {
                    switchCompat = this.vibrateSwitch;
                    checked = true;
                }
                switchCompat.setChecked(checked);
                return;
            default:
                return;
        }
    }

    /**
     * Shows either the empty-state layout or the list, never both at once.
     */
    public final void showEmptyView(boolean show) {
        if (show) {
            this.noReminderLayout.setVisibility(View.VISIBLE);
            this.reminderList.setVisibility(View.GONE);
            return;
        }
        this.noReminderLayout.setVisibility(View.GONE);
        this.reminderList.setVisibility(View.VISIBLE);
    }

    /**
     * Assigned inside the initializer of currentHour, so it holds the moment this fragment object
     * was constructed.
     */
    public Calendar calendar;
    /**
     * These are read once, when the instance is created. currentMonth is 0-based, as
     * Calendar.MONTH is.
     */
    public int currentHour = (calendar = Calendar.getInstance()).get(Calendar.HOUR_OF_DAY);
    public int currentMinute = calendar.get(Calendar.MINUTE);
    public int currentYear = calendar.get(Calendar.YEAR);
    public int currentMonth = calendar.get(Calendar.MONTH);
    public int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
}
