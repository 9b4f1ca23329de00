/*
 * Lists the reminders of the note open in ActivityEditNoteAndReminder and lets the user add,
 * reschedule and bulk-delete them. reloadReminders reads the note's rows from SQLite, sorts them
 * latest date first and flags where a new date header starts, then refreshes the adapter. The
 * static helpers store the picked date parts in instance fields and check that the time is in the
 * future. They then open an option dialog whose Save writes the row and sets an AlarmManager
 * broadcast. The switch fields point at whichever dialog was inflated last, and onClick toggles
 * those switches.
 */
package com.galviro;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.GradientDrawable;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.globalcoporation.speaktotorchlight.R;
import com.galviro.service.AlarmReceiver;

import app.dialog.EditReminderTimeListener;
import app.dialog.ReminderDateSetListener;
import app.dialog.ReminderTimeSetListener;

import adapters.NoteReminderAdapter;

import fb.DatabaseHelper;

import models.Note;
import models.Reminder;

import hb.AppConfig;
import hb.AppPreferences;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public class ViewRemainderForNoteTabMainActivity extends Fragment implements View.OnClickListener {
    /**
     * The reminder* fields hold the date and time picked for a new reminder, while pickedYear,
     * pickedDay and pickedMonth hold those picked for an edit. reminderMonthOfYear and
     * pickedMonth are treated as 1-based: every use subtracts 1 before handing them to Calendar
     * or Date.
     */
    public int reminderHour;
    public int reminderMinute;
    public int reminderDay;
    public int reminderYear;
    public int pickedYear;
    public int pickedDay;
    public int pickedMonth;

    public int reminderMonthOfYear;
    /**
     * Static, so every instance shares it; onCreateView loads it from preferences, and both option
     * dialogs tint their icons with it.
     */
    public static int themeColor;
    public View rootView;
    public RelativeLayout addReminderLayout;
    public LinearLayout editLayout;
    public LinearLayout deleteLayout;
    public RelativeLayout multipleDeleteLayout;
    public LinearLayout noReminderLayout;
    public RecyclerView reminderRecycler;
    /**
     * Obtained in onCreateView after DatabaseHelper.init. reloadReminders and the new-reminder
     * Save lock on this object and call closeDatabase when they finish.
     */
    public DatabaseHelper reminderDatabase;
    /**
     * Handed to the adapter once; reloadReminders refills this same list object with clear and
     * addAll instead of replacing it.
     */
    public ArrayList<Reminder> reminders;
    public NoteReminderAdapter reminderAdapter;
    public ImageView noReminderImage, deleteMultipleImage;
    /**
     * Read in onCreateView from the note being edited; new rows are stored under it and
     * reloadReminders filters by it.
     */
    public int noteId;
    /**
     * Ids of checked reminders, kept as decimal strings and turned back into ints with
     * Integer.parseInt when deleting.
     */
    public ArrayList<String> selectedIds;
    public ArrayList<Note> notes;
    public TextView selectedCountText;
    /**
     * Snapshot of "now" taken once at construction, so pickers open at that moment; future checks
     * compare against the time of the check.
     */
    public int currentHour, currentMinute, currentYear, currentMonth, currentDay;
    /**
     * In this class only the constructor reads it, to take the current* snapshot; the save and
     * schedule code builds its own local Calendar.
     */
    public Calendar calendar = Calendar.getInstance();
    /**
     * Belongs to whichever dialog was inflated last; its text becomes the stored reminder_time on
     * Save.
     */
    public TextView reminderTimeText;
    /**
     * Each option dialog reassigns these; onClick flips them, so they must belong to the dialog
     * currently on screen.
     */
    public SwitchCompat repeatSwitch;
    public SwitchCompat vibrateSwitch;
    public SwitchCompat soundSwitch;
    public RelativeLayout repeatLayout, vibrateLayout, soundLayout;

    /**
     * The framework recreates fragments through a public no-argument constructor; this one also
     * fills the current* snapshot.
     */
    public ViewRemainderForNoteTabMainActivity() {
        currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        currentMinute = calendar.get(Calendar.MINUTE);
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, because the fragment machinery adds the returned view to its
        // container itself.
        rootView = inflater.inflate(R.layout.view_remainder_tab_activity, container, false);

        addReminderLayout = rootView.findViewById(R.id.rlAddReminder);
        addReminderLayout.setVisibility(View.VISIBLE);
        noReminderLayout = rootView.findViewById(R.id.llNoReminder);
        reminderRecycler = rootView.findViewById(R.id.rvReminderList);
        multipleDeleteLayout = rootView.findViewById(R.id.rlMultipleDeleteRemider);
        selectedCountText = rootView.findViewById(R.id.tvSelectedItemConterRemider);
        deleteMultipleImage = rootView.findViewById(R.id.ivDeleteMultipleRemider);
        noReminderImage = rootView.findViewById(R.id.ivNoReminder);
        // ActivityEditNoteAndReminder.currentNote must be set before this view is created, or
        // reading its id throws NullPointerException.
        noteId = ActivityEditNoteAndReminder.currentNote.id;

        // Falls back to R.color.bg_color when no theme_color preference has been saved.
        themeColor = AppPreferences.getInstance(getActivity()).getInt("theme_color", getResources().getColor(R.color.bg_color));

        // The add button's background must be a GradientDrawable, or this cast throws
        // ClassCastException.
        GradientDrawable gradientDrawable = (GradientDrawable) addReminderLayout.getBackground();
        gradientDrawable.setColor(themeColor);
        noReminderImage.setColorFilter(themeColor);
        deleteMultipleImage.setColorFilter(themeColor);
        multipleDeleteLayout.setBackgroundColor(AppConfig.backgroundColor);
        // Runs on every view creation, including the one forced by the detach and attach in
        // setUserVisibleHint, and before getInstance is asked for the helper.
        DatabaseHelper.init(getActivity());
        reminderDatabase = DatabaseHelper.getInstance();
        reminders = new ArrayList<>();
        selectedIds = new ArrayList<>();
        notes = new ArrayList<>();
        notes = reminderDatabase.getAllNotes();
        // Tells RecyclerView that content changes do not change its own size, so it can skip a
        // relayout of itself.
        reminderRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        reminderRecycler.setLayoutManager(layoutManager);
        // The adapter keeps its selection state in static fields, so a fresh view resets them and
        // starts out of selection mode with nothing counted.
        NoteReminderAdapter.selectionMode = false;
        NoteReminderAdapter.selectedCount = 0;
        reminderAdapter = new NoteReminderAdapter(this, reminders, notes);
        reminderRecycler.setAdapter(reminderAdapter);
        // Must come after setAdapter, because reloadReminders ends by calling
        // reminderAdapter.notifyDataSetChanged().
        reloadReminders();
        selectedIds.clear();


        // Both clicks reach onClick, which dispatches on the view id.
        deleteMultipleImage.setOnClickListener(this);
        addReminderLayout.setOnClickListener(this);

        return rootView;
    }

    /**
     * Records or forgets one selected item and slides the delete bar in on the first selection and
     * out after the last one is removed. The callers pass reminder ids, stored as strings, and the
     * duplicate check keeps each one at most once.
     */
    public void updateSelection(int position, boolean isSelect) {


        if (isSelect) {
            // The id goes in only if absent, so selecting the same reminder twice still counts it
            // once.
            if (selectedIds != null && !selectedIds.contains("" + position)) {
                selectedIds.add("" + position);
            }

        } else {
            // Using the string form makes remove work by value; an int argument would call
            // remove(index) instead.
            if (selectedIds != null && selectedIds.contains("" + position))
                selectedIds.remove("" + position);
        }

        // Example: selecting ids 4 and 7 shows " 2 Items"; deselecting both brings the size to 0,
        // and the bar then slides away.
        if (selectedIds.size() > 0) {
            // The slide-in plays only while the bar is hidden, so later selections just update the
            // count.
            if (multipleDeleteLayout.getVisibility() == View.GONE) {
                Animation animationtop = AnimationUtils.loadAnimation(getContext(), R.anim.transalate_anim_buttom_top);


                multipleDeleteLayout.startAnimation(animationtop);


            }
            multipleDeleteLayout.setVisibility(View.VISIBLE);

            selectedCountText.setText(" " + selectedIds.size() + " Items");
        } else {
            // The count is set to 0 before the bar leaves, so the text is not stale while it
            // animates out.
            selectedCountText.setText(" " + selectedIds.size() + " Items");
            Animation animationbuttom = AnimationUtils.loadAnimation(getContext(), R.anim.transalate_anim_top_buttom);


            multipleDeleteLayout.startAnimation(animationbuttom);
            animationbuttom.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Hiding waits for the animation to end; setting GONE at once would cut the
                    // slide-out short.
                    multipleDeleteLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });


        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rlAddReminder:
                // Opens at the construction-time snapshot; DatePickerDialog takes a 0-based month,
                // the same as Calendar.MONTH, so currentMonth is passed as is.
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), AppConfig.dialogTheme, new ReminderDateSetListener(this), currentYear, currentMonth, currentDay);
                datePickerDialog.show();
                break;
            case R.id.ivDeleteMultipleRemider:
                if (selectedIds != null) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AppConfig.dialogTheme);
                    // No only dismisses the dialog, so the selection and the delete bar stay as
                    // they were.
                    builder.setTitle(getString(R.string.delete))
                            .setMessage(getString(R.string.delete_mutilple_item_confirmation))
                            .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, int id) {





                                    // Deletes one row per stored id string, after parsing it back
                                    // to the integer reminder id.
                                    for (int i=0;i<selectedIds.size();i++){
                                        reminderDatabase.deleteReminder(Integer.parseInt(selectedIds.get(i)));
                                    }
                                    // After the deletes, the bar is hidden without animation and
                                    // the adapter's static selection state is reset. The list is
                                    // then reloaded so the removed rows disappear.
                                    multipleDeleteLayout.setVisibility(View.GONE);
                                    NoteReminderAdapter.selectionMode = false;
                                    NoteReminderAdapter.selectedCount = 0;
                                    selectedIds.clear();
                                    reloadReminders();
                                    dialog.dismiss();


                                }
                            })
                            .setNegativeButton(getString(R.string.no), new DeleteDialogCancelListener());
                    builder.show();

                }
                break;
            // These row ids exist only in the option dialogs, which register this fragment as the
            // rows' listener. Their switches are not clickable, so a tap on the row flips the
            // switch here.
            case R.id.rlRepeatEDIT:
                if (repeatSwitch.isChecked()) {
                    repeatSwitch.setChecked(false);
                } else {
                    repeatSwitch.setChecked(true);
                }
                break;
            case R.id.rlVibrateEDIT:
                if (vibrateSwitch.isChecked()) {
                    vibrateSwitch.setChecked(false);
                } else {
                    vibrateSwitch.setChecked(true);
                }
                break;
            case R.id.rlSoundEDIT:
                if (soundSwitch.isChecked()) {
                    soundSwitch.setChecked(false);
                } else {
                    soundSwitch.setChecked(true);
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Detaching and reattaching in one transaction destroys and rebuilds the view, so
        // onCreateView runs again and the list is reloaded each time the tab becomes visible.
        if (isVisibleToUser) {
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.detach(this);
            fragmentTransaction.attach(this);
            fragmentTransaction.commit();
        }
    }

    /**
     * Shows the option dialog for an existing reminder with its stored repeat, sound and vibrate
     * flags and the newly picked time. Save writes a fresh Reminder over the row with reminder.id
     * and sets its alarm at alarmTime.
     */
    public void showEditReminderDialog(final Reminder reminder, final String newReminderTime, final long alarmTime) {

        // Inflated with no parent, because the AlertDialog supplies its own container.
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.edit_reminder_dialog, null);
        ImageView repeatImage = dialogView.findViewById(R.id.ivRepeatSetReminderEDIT);
        ImageView vibrateImage = dialogView.findViewById(R.id.ivVibrationSetReminderEDIT);
        ImageView soundImage = dialogView.findViewById(R.id.ivSoundSetReminderEDIT);
        repeatImage.setColorFilter(themeColor);
        soundImage.setColorFilter(themeColor);
        vibrateImage.setColorFilter(themeColor);
        repeatLayout = dialogView.findViewById(R.id.rlRepeatEDIT);
        vibrateLayout = dialogView.findViewById(R.id.rlVibrateEDIT);
        soundLayout = dialogView.findViewById(R.id.rlSoundEDIT);
        repeatSwitch = dialogView.findViewById(R.id.switchRepeatSetReminderEDIT);
        vibrateSwitch = dialogView.findViewById(R.id.switchVibrateSetReminderEDIT);
        soundSwitch = dialogView.findViewById(R.id.switchSoundSetReminderEDIT);
        // The switches ignore direct taps; the row layouts send taps to onClick, which does the
        // toggling.
        repeatSwitch.setClickable(false);
        soundSwitch.setClickable(false);
        vibrateSwitch.setClickable(false);
        repeatLayout.setOnClickListener(this);
        vibrateLayout.setOnClickListener(this);
        soundLayout.setOnClickListener(this);
        reminderTimeText = dialogView.findViewById(R.id.tvReminderTimeEDIT);

        // The stored flags use 1 for on; any other value shows the switch off.
        if (reminder.repeatStatus == 1) {
            repeatSwitch.setChecked(true);
        } else {
            repeatSwitch.setChecked(false);
        }
        if (reminder.soundStatus == 1) {
            soundSwitch.setChecked(true);
        } else {
            soundSwitch.setChecked(false);
        }

        if (reminder.vibrateStatus == 1) {
            vibrateSwitch.setChecked(true);
        } else {
            vibrateSwitch.setChecked(false);
        }
        reminderTimeText.setText(newReminderTime);

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), AppConfig.dialogTheme);
        alertDialog.setView(dialogView);
        alertDialog.setCancelable(true)
                .setPositiveButton(getActivity()
                        .getResources().getString(R.string.save), new DialogInterface.OnClickListener() {
                    // Save reads the switches as they are now, so the taps made on the rows since
                    // the dialog opened are what get stored.
                    public void onClick(DialogInterface dialog, int id) {
                        // The new Reminder carries only the time and the three flags; reminder.id
                        // picks the row it overwrites.
                        Reminder editReminder = new Reminder();
                        // The saved time is the dialog's text, which scheduleEditAlarm produced
                        // with the date_formate pattern.
                        editReminder.time = reminderTimeText.getText().toString();
                        if (repeatSwitch.isChecked()) {
                            editReminder.repeatStatus = 1;
                        } else {

                            editReminder.repeatStatus = 0;
                        }
                        if (soundSwitch.isChecked()) {

                            editReminder.soundStatus = 1;
                        } else {
                            editReminder.soundStatus = 0;
                        }
                        if (vibrateSwitch.isChecked()) {

                            editReminder.vibrateStatus = 1;
                        } else {
                            editReminder.vibrateStatus = 0;
                        }
                        reminderDatabase.updateReminder(editReminder, reminder.id);
                        // The reminder's id as request code makes this alarm replace the
                        // reminder's earlier one.
                        AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), reminder.id, new Intent(getActivity(), AlarmReceiver.class), PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                        // RTC uses wall-clock milliseconds and does not wake a sleeping device; on
                        // recent Android versions set may deliver the alarm later than alarmTime.
                        alarmManager.set(AlarmManager.RTC, alarmTime, pendingIntent);
                        // Reloads so the edited reminder moves to its new sorted place and the
                        // headers are recomputed.
                        reloadReminders();
                        dialog.dismiss();

                    }
                })
                .setNegativeButton(getActivity().getResources().getString(R.string.cancel),
                        new EditDialogCancelListener());
        AlertDialog alert = alertDialog.create();
        if (!alert.isShowing()) {
            alert.show();
        }
    }

    public void reloadReminders() {
        // Uses short_date_formate, the same pattern as the header pass below, so sorting and
        // grouping agree on what counts as one date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getString(R.string.short_date_formate), Locale.getDefault());
        reminders.clear();
        DatabaseHelper database = reminderDatabase;
        int reminderNoteId = noteId;
        ArrayList<Reminder> reminderList;
        // Locking the shared helper keeps this query and closeDatabase from interleaving with
        // other blocks locked on the same object.
        synchronized (database) {
            reminderList = new ArrayList<>();
            // Newest id first; Collections.sort is stable, so this order survives among reminders
            // that the comparator treats as equal.
            String query = "SELECT * FROM remider WHERE reminder_table_status ='1' AND reminder_note_id = " + reminderNoteId
                    + " ORDER BY reminder_id DESC";
            SQLiteDatabase sqLiteDatabase = database.getDatabase();
            Cursor cursor = sqLiteDatabase.rawQuery(query, null);
            // An empty result skips the loop, so the list stays empty and toggleEmptyView(true)
            // runs below.
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                // moveToFirst and then one moveToNext per row visit each of the getCount rows
                // once.
                for (int i = 0; i < cursor.getCount(); i++) {
                    Reminder reminder = new Reminder();
                    reminder.time = cursor.getString(cursor.getColumnIndex("reminder_time"));
                    reminder.noteId = cursor.getInt(cursor.getColumnIndex("reminder_note_id"));
                    reminder.vibrateStatus = cursor.getInt(cursor.getColumnIndex("reminder_vibrate_status"));
                    reminder.soundStatus = cursor.getInt(cursor.getColumnIndex("reminder_sound_status"));
                    reminder.repeatStatus = cursor.getInt(cursor.getColumnIndex("reminder_repeate_status"));
                    reminder.id = cursor.getInt(cursor.getColumnIndex("reminder_id"));
                    reminderList.add(reminder);
                    cursor.moveToNext();
                }
            }
            cursor.close();
            // The cursor is closed before the database, so no open cursor outlives it.
            database.closeDatabase();
        }
        reminders.addAll(reminderList);
        // Sorts latest date first by the text before the first "-" in each time; see
        // ReminderTimeComparator.
        Collections.sort(reminders, new ReminderTimeComparator(simpleDateFormat));
        DateFormat format = new SimpleDateFormat(getResources().getString(R.string.short_date_formate), Locale.getDefault());
        Date dateOld = null, dateNew = null;
        boolean isFireDateHeader;
        // Only the first reminder of each date shows a date header
        for (int i = 0; i < reminders.size(); i++) {
            // The first reminder always opens a group and so always gets a header.
            if (i == 0) {
                isFireDateHeader = true;
                reminders.get(i).showHeader = isFireDateHeader;
                try {
                    // If this parse fails, dateNew stays null, so the next reminder compares
                    // unequal and gets a header.
                    dateNew = format.parse(reminders.get(i).time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // DateFormat.parse reads only as much text as the pattern matches. If the
                    // pattern covers only the date, reminders at different times on one date
                    // compare equal here.
                    dateNew = format.parse(reminders.get(i).time);

                    // Example: three reminders on one date followed by one on another date give
                    // headers true, false, false, true.
                    if (dateNew.equals(dateOld)) {
                        isFireDateHeader = false;
                        reminders.get(i).showHeader = isFireDateHeader;
                    } else {
                        isFireDateHeader = true;
                        reminders.get(i).showHeader = isFireDateHeader;
                    }
                } catch (ParseException e) {
                    // On a failed parse, showHeader keeps the value it already had. dateNew still
                    // holds the previous date, so the next reminder is compared with that date.
                    e.printStackTrace();
                }
            }
            // Because the list is sorted by date, equal dates sit next to each other, so comparing
            // each reminder only with the one before it is enough.
            dateOld = dateNew;
        }
        if (reminders.size() > 0) {
            toggleEmptyView(false);
        } else {
            toggleEmptyView(true);
        }
        // Redraws from the refilled list, whose showHeader flags are now set.
        reminderAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the same option dialog as an edit, for a reminder that does not exist yet. The
     * switches start as the layout defines them, and Save inserts the row and sets its alarm from
     * the reminder* fields.
     */
    public void showNewReminderDialog(final String newReminderTime) {

        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.edit_reminder_dialog, null);
        ImageView repeatImage = dialogView.findViewById(R.id.ivRepeatSetReminderEDIT);
        ImageView vibrateImage = dialogView.findViewById(R.id.ivVibrationSetReminderEDIT);
        ImageView soundImage = dialogView.findViewById(R.id.ivSoundSetReminderEDIT);
        repeatImage.setColorFilter(themeColor);
        soundImage.setColorFilter(themeColor);
        vibrateImage.setColorFilter(themeColor);
        // Reassigning the shared fields makes onClick toggle this dialog's switches.
        repeatLayout = dialogView.findViewById(R.id.rlRepeatEDIT);
        vibrateLayout = dialogView.findViewById(R.id.rlVibrateEDIT);
        soundLayout = dialogView.findViewById(R.id.rlSoundEDIT);
        repeatSwitch = dialogView.findViewById(R.id.switchRepeatSetReminderEDIT);
        vibrateSwitch = dialogView.findViewById(R.id.switchVibrateSetReminderEDIT);
        soundSwitch = dialogView.findViewById(R.id.switchSoundSetReminderEDIT);
        repeatSwitch.setClickable(false);
        soundSwitch.setClickable(false);
        vibrateSwitch.setClickable(false);
        repeatLayout.setOnClickListener(this);
        vibrateLayout.setOnClickListener(this);
        soundLayout.setOnClickListener(this);
        reminderTimeText = dialogView.findViewById(R.id.tvReminderTimeEDIT);
        reminderTimeText.setText(newReminderTime);

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), AppConfig.dialogTheme);
        alertDialog.setView(dialogView);
        alertDialog.setCancelable(true)
                .setPositiveButton(getActivity()
                        .getResources().getString(R.string.save), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        String reminderTime = reminderTimeText.getText().toString();
                        // The row is tied to the note this view was created for.
                        int reminderNoteId = noteId;
                        int repeatStatus=0;
                        int soundStatus=0;
                        int vibrateStatus=0;
                        if (repeatSwitch.isChecked()) {
                            repeatStatus = 1;
                        }
                        if (soundSwitch.isChecked()) {
                            soundStatus = 1;
                        }
                        if (vibrateSwitch.isChecked()) {
                            vibrateStatus = 1;
                        }
                        DatabaseHelper database = reminderDatabase;
                        long reminderId;
                        synchronized (database) {
                            ContentValues values = new ContentValues();
                            values.put("reminder_time", reminderTime);
                            values.put("reminder_note_id", Integer.valueOf(reminderNoteId));
                            values.put("reminder_repeate_status", Integer.valueOf(repeatStatus));
                            values.put("reminder_sound_status", Integer.valueOf(soundStatus));
                            values.put("reminder_vibrate_status", Integer.valueOf(vibrateStatus));
                            // With CONFLICT_IGNORE, a conflicting insert returns -1 instead of
                            // throwing; otherwise the returned value is the new row id.
                            reminderId = database.getDatabase().insertWithOnConflict("remider", null, values, SQLiteDatabase.CONFLICT_IGNORE);
                            database.closeDatabase();
                        }

                        AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, reminderYear);
                        // reminderMonthOfYear is 1-based, so 3 becomes Calendar month 2, which is
                        // March.
                        calendar.set(Calendar.MONTH, reminderMonthOfYear - 1);
                        calendar.set(Calendar.DAY_OF_MONTH, reminderDay);
                        calendar.set(Calendar.HOUR_OF_DAY, reminderHour);
                        calendar.set(Calendar.MINUTE, reminderMinute);
                        calendar.set(Calendar.SECOND, 0);

                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        // The new row's id is the request code, so a later edit of this reminder
                        // replaces its alarm.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), (int) reminderId, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                        alarmManager.set(AlarmManager.RTC, calendar.getTimeInMillis(), pendingIntent);
                        // Reloads so the new row shows up in its sorted place and the empty view
                        // is hidden if this was the first reminder.
                        reloadReminders();
                        dialog.dismiss();

                    }
                })
                .setNegativeButton(getActivity().getResources().getString(R.string.cancel),
                        new NewDialogCancelListener());
        AlertDialog alert = alertDialog.create();
        if (!alert.isShowing()) {
            alert.show();
        }
    }

    /**
     * true shows the empty-state layout and hides the list, and false does the reverse.
     * reloadReminders calls it according to whether the list is empty.
     */
    public void toggleEmptyView(boolean isShow) {
        if (isShow) {
            noReminderLayout.setVisibility(View.VISIBLE);
            reminderRecycler.setVisibility(View.GONE);
        } else {
            noReminderLayout.setVisibility(View.GONE);
            reminderRecycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the picked date in the reminder* fields for scheduleNewAlarm and
     * showNewReminderDialog to read, so pickedMonth must be 1-based. It then opens a time picker
     * at the construction-time hour and minute.
     */
    public static void showNewTimePicker(ViewRemainderForNoteTabMainActivity viewRemainderForNoteTabMainActivity, int pickedDay, int pickedMonth, int pickedYear) {
        viewRemainderForNoteTabMainActivity.reminderDay = pickedDay;
        viewRemainderForNoteTabMainActivity.reminderMonthOfYear = pickedMonth;
        viewRemainderForNoteTabMainActivity.reminderYear = pickedYear;
        // The final false selects the 12-hour clock with AM and PM instead of the 24-hour view.
        TimePickerDialog timePickerDialog = new TimePickerDialog(viewRemainderForNoteTabMainActivity.getActivity(), AppConfig.dialogTheme, new ReminderTimeSetListener(viewRemainderForNoteTabMainActivity), viewRemainderForNoteTabMainActivity.currentHour, viewRemainderForNoteTabMainActivity.currentMinute, false);
        timePickerDialog.show();
    }

    /**
     * Stores the edit's date in the picked* fields and opens the time picker at pickedHour and
     * pickedMinute. The hour and minute are not stored, because scheduleEditAlarm takes them as
     * arguments.
     */
    public static void showEditTimePicker(ViewRemainderForNoteTabMainActivity viewRemainderForNoteTabMainActivity, int pickedDay, int pickedMonth, int pickedYear,int pickedHour, int pickedMinute,final Reminder reminder) {
        viewRemainderForNoteTabMainActivity.pickedDay = pickedDay;
        viewRemainderForNoteTabMainActivity.pickedMonth = pickedMonth;
        viewRemainderForNoteTabMainActivity.pickedYear = pickedYear;
        TimePickerDialog timePickerDialog = new TimePickerDialog(viewRemainderForNoteTabMainActivity.getActivity(), AppConfig.dialogTheme, new EditReminderTimeListener(viewRemainderForNoteTabMainActivity, reminder), pickedHour, pickedMinute, false);
        timePickerDialog.show();
    }

    /**
     * Accepts the new reminder only if it is later than the current time. Both dates are
     * formatted and parsed back so they are compared at the precision of the date format. An
     * earlier or equal time shows a toast instead.
     */
    public static void scheduleNewAlarm(ViewRemainderForNoteTabMainActivity viewRemainderForNoteTabMainActivity) {
        // date_formate is the pattern whose output is shown in the dialog and saved as
        // reminder_time.
        SimpleDateFormat sdf = new SimpleDateFormat(viewRemainderForNoteTabMainActivity.getContext().getResources().getString(R.string.date_formate), Locale.getDefault());
        try {
            // The deprecated Date constructor takes the year minus 1900 and a 0-based month, so
            // reminderMonthOfYear 3 becomes 2. reminderHour and reminderMinute must already be
            // set, because showNewTimePicker stores only the date.
            Date pickedDate = new Date(viewRemainderForNoteTabMainActivity.reminderYear - 1900, viewRemainderForNoteTabMainActivity.reminderMonthOfYear - 1, viewRemainderForNoteTabMainActivity.reminderDay, viewRemainderForNoteTabMainActivity.reminderHour, viewRemainderForNoteTabMainActivity.reminderMinute);
            Date now = new Date();
            Date currentDate = sdf.parse(sdf.format(now));
            Date pickedTime = sdf.parse(sdf.format(pickedDate));
            if (pickedTime.after(currentDate)) {
                // The dialog receives the formatted text, so what the user sees is exactly what
                // Save stores.
                viewRemainderForNoteTabMainActivity.showNewReminderDialog(sdf.format(pickedTime));
            } else {

                Toast.makeText(viewRemainderForNoteTabMainActivity.getContext(), "" + viewRemainderForNoteTabMainActivity.getString(R.string.selected_date_in_future), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any failure, whether parsing or otherwise, is only logged; neither the dialog nor
            // the toast appears.
            e.printStackTrace();
        }

    }

    /**
     * Same future check as for a new reminder, but for an edit. The alarm is set only when the
     * dialog is saved.
     */
    public static void scheduleEditAlarm(ViewRemainderForNoteTabMainActivity viewRemainderForNoteTabMainActivity, int hourOfDay, int minute, final Reminder reminder) {

        SimpleDateFormat sdf = new SimpleDateFormat(viewRemainderForNoteTabMainActivity.getContext().getResources().getString(R.string.date_formate), Locale.getDefault());
        try {
            // Uses the stored picked* date with the hour and minute passed in; the month is made
            // 0-based as in scheduleNewAlarm.
            Date pickedDate = new Date(viewRemainderForNoteTabMainActivity.pickedYear - 1900, viewRemainderForNoteTabMainActivity.pickedMonth - 1, viewRemainderForNoteTabMainActivity.pickedDay, hourOfDay, minute);
            Date now = new Date();
            Date currentDate = sdf.parse(sdf.format(now));
            Date pickedTime = sdf.parse(sdf.format(pickedDate));
            if (pickedTime.after(currentDate)) {
                // The alarm time is built from the raw picked values with seconds set to 0, not
                // from the parsed text. It is handed to the dialog and is set only on Save.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, viewRemainderForNoteTabMainActivity.pickedYear);
                calendar.set(Calendar.MONTH, viewRemainderForNoteTabMainActivity.pickedMonth - 1);
                calendar.set(Calendar.DAY_OF_MONTH, viewRemainderForNoteTabMainActivity.pickedDay);
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);
                viewRemainderForNoteTabMainActivity.showEditReminderDialog(reminder, sdf.format(pickedTime), calendar.getTimeInMillis());
            } else {
                // Shows the same toast as for a new reminder; the existing row and its alarm are
                // left untouched.
                Toast.makeText(viewRemainderForNoteTabMainActivity.getContext(), "" + viewRemainderForNoteTabMainActivity.getString(R.string.selected_date_in_future), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Failures are only logged, and no dialog opens.
            e.printStackTrace();
        }
    }
}
