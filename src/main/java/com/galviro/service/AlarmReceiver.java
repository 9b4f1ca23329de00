/*
 * A broadcast receiver that scans all stored reminders for one due in the current minute. Each
 * reminder's time is parsed and rebuilt with date_formate, then compared with the current time
 * rebuilt the same way. On the first match, the received intent is redirected to AlarmService and
 * started as a wakeful service. The current-time fields are captured when the receiver object is
 * constructed, not when onReceive runs.
 */
package com.galviro.service;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.globalcoporation.speaktotorchlight.R;

import fb.DatabaseHelper;

import models.Reminder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AlarmReceiver extends WakefulBroadcastReceiver {
    public DatabaseHelper databaseHelper;
    public ArrayList<Reminder> reminders;
    public SimpleDateFormat dateFormat;
    public int year, month, day, hour, minute;
    public Calendar now = Calendar.getInstance();
    public int currentHour = now.get(Calendar.HOUR_OF_DAY);
    public int currentMinute = now.get(Calendar.MINUTE);
    public int currentYear = now.get(Calendar.YEAR);
    /**
     * Calendar.MONTH is zero-based, so it is passed to Date without the -1 used for the parsed
     * month.
     */
    public int currentMonth = now.get(Calendar.MONTH);
    public int currentDay = now.get(Calendar.DATE);

    @Override
    public void onReceive(Context context, Intent intent) {
        // init must run before getInstance returns a usable helper.
        DatabaseHelper.init(context);
        databaseHelper = DatabaseHelper.getInstance();
        reminders = new ArrayList<Reminder>();
        reminders = databaseHelper.getReminders();
        dateFormat = new SimpleDateFormat(context.getResources().getString(R.string.date_formate), Locale.getDefault());

        for (int i = 0; i < reminders.size(); i++) {
            try {
                // The split format is expected to produce dash-separated month, day, year, hour
                // and minute, in the order they are read below.
                SimpleDateFormat splitFormat = new SimpleDateFormat(context.getString(R.string.date_formate_split), Locale.getDefault());
                String format = splitFormat.format(dateFormat.parse(reminders.get(i).time));
                String[] dateFields = format.split("-");
                month = Integer.parseInt(dateFields[0]);
                day = Integer.parseInt(dateFields[1]);
                year = Integer.parseInt(dateFields[2]);
                hour = Integer.parseInt(dateFields[3]);
                minute = Integer.parseInt(dateFields[4]);

                // The deprecated Date constructor takes the year minus 1900 and a zero-based
                // month, hence both adjustments.
                Date notificationTime = new Date(year - 1900, month - 1, day, hour,
                        minute);

                // Both times pass through format and parse with dateFormat, so the comparison
                // covers only the fields that format keeps.
                Date currentTime = dateFormat.parse(dateFormat.format(new Date(currentYear - 1900,
                        currentMonth, currentDay, currentHour, currentMinute)));

                Date reminderTime = dateFormat.parse(dateFormat.format(notificationTime));
                if (reminderTime.equals(currentTime)) {
                    ComponentName component = new ComponentName(
                            context.getPackageName(),
                            AlarmService.class.getName());
                    // setComponent changes the received intent itself and returns it, so the
                    // extras of the original broadcast go to AlarmService.
                    Intent service = intent.setComponent(component);
                    // Start the service, keeping the device awake while it is launching.
                    startWakefulService(context, service);
                    setResultCode(Activity.RESULT_OK);
                    // Only the first matching reminder starts the service.
                    break;
                }

            } catch (Exception e) {
                // A reminder whose time fails to parse, or lacks five fields, is logged and
                // skipped.
                e.printStackTrace();
            }

        }
    }
}
