/*
 * An IntentService that, on its worker thread, rescans the stored reminders with the same
 * minute-level matching as AlarmReceiver. For the first reminder due now, onHandleIntent copies
 * that reminder's sound and vibrate flags into fields and then calls showReminderNotification,
 * which reads those fields. That order must hold. The notification shows the note's text and opens
 * ActivityEditNoteAndReminder, and the reminder is then deleted from the database.
 */
package com.galviro.service;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.globalcoporation.speaktotorchlight.R;
import com.galviro.ActivityEditNoteAndReminder;

import fb.DatabaseHelper;

import models.Reminder;

import hb.AppPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AlarmService extends IntentService {
    public DatabaseHelper databaseHelper;
    public ArrayList<Reminder> reminders;
    public SimpleDateFormat dateFormat;
    /**
     * Scratch fields overwritten for each reminder that is parsed.
     */
    public int year, month, day, hour, minute;
    /**
     * Captured when the service is created; the hour of day (0 to 23) keeps morning and evening
     * apart.
     */
    public Calendar now = Calendar.getInstance();
    public int currentHour = now.get(Calendar.HOUR_OF_DAY);
    public int currentMinute = now.get(Calendar.MINUTE);
    public int currentYear = now.get(Calendar.YEAR);
    public int currentMonth = now.get(Calendar.MONTH);
    public int currentDay = now.get(Calendar.DATE);
    public NotificationManager notificationManager;
    public boolean vibrateEnabled = false;
    /**
     * Set only when a reminder matches; showReminderNotification depends on them being set before
     * it is called.
     */
    public boolean soundEnabled = false;

    public AlarmService() {
        // The name is used for the IntentService worker thread.
        super("AlarmService");
    }

    public final void showReminderNotification(String text, int id) {
        AppPreferences preferences = AppPreferences.getInstance(getApplicationContext());
        Uri uri = Uri.parse(preferences.getString("reminder_tone"));

        // A stored tone string of five characters or fewer, including an empty one, is replaced by
        // the bundled alarm_sound resource, addressed with the android.resource scheme.
        if (uri.toString().length() <= 5) {
            uri = Uri.parse((ContentResolver.SCHEME_ANDROID_RESOURCE +
                    "://" + getPackageName() + "/" + R.raw.alarm_sound));
        }
        notificationManager = (NotificationManager) getSystemService(
                Context.NOTIFICATION_SERVICE);


        // The extras tell the edit activity that it was opened from the notification and which
        // note to load.
        Intent intent = new Intent(this, ActivityEditNoteAndReminder.class) .putExtra("NotiClick",true).putExtra("NOTEID",id);

        // Request code 0 with FLAG_UPDATE_CURRENT means a later notification updates the extras of
        // the same PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,0,intent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // From SDK 26 the channel carries the sound and vibration: one channel per combination.
        String channelId = "voice_note_" + soundEnabled + vibrateEnabled;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // For example, sound on and vibrate off uses channel "voice_note_truefalse". A
            // channel's sound and vibration cannot be changed after creation, which is why the id
            // encodes both flags.
            NotificationChannel channel = new NotificationChannel(channelId, "Voice Note", NotificationManager.IMPORTANCE_HIGH);
            channel.setSound(soundEnabled ? uri : null, null);
            channel.enableVibration(vibrateEnabled);
            notificationManager.createNotificationChannel(channel);
        }

        // The sound and vibrate flags of the matched reminder choose what the builder adds; below
        // API 26 the builder's own sound and vibration are used.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, (String) null);
        builder.setContentTitle("Voice Note");
        builder.setSmallIcon(R.drawable.app_icon);
        builder.setContentText(text);
        builder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                R.drawable.app_icon));

        // Priority matters only below API 26; from 26 the channel's IMPORTANCE_HIGH applies.
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        if (vibrateEnabled) {
            // The pattern waits 10 ms, then alternates 1000 ms of vibration with 1000 ms of pause.
            builder.setVibrate(new long[]{10, 1000, 1000, 1000, 1000, 1000, 1000, 1000});
        }
        if (soundEnabled) {
            builder.setSound(uri);
        }
        // The notification is dismissed when tapped. The fixed id 111 means each new reminder
        // notification replaces the previous one.
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);
        builder.setChannelId(channelId);
        // notificationManager was set near the top of this method, so it is non-null here.
        notificationManager.notify(111,builder.build());

    }

    @Override
    public void onHandleIntent(Intent intent) {
        // Initializes and reloads the reminders, because this runs in a separate service from the
        // receiver.
        DatabaseHelper.init(getApplicationContext());
        databaseHelper = DatabaseHelper.getInstance();
        reminders = new ArrayList<Reminder>();
        reminders = databaseHelper.getReminders();
        dateFormat = new SimpleDateFormat(getResources().getString(R.string.date_formate),
                Locale.getDefault());

        for (int i = 0; i < reminders.size(); i++) {
            try {
                SimpleDateFormat splitFormat = new SimpleDateFormat(getString(R.string.date_formate_split), Locale.getDefault());
                String format = splitFormat.format(dateFormat.parse(reminders.get(i).time));
                String[] dateFields = format.split("-");
                month = Integer.parseInt(dateFields[0]);
                day = Integer.parseInt(dateFields[1]);
                year = Integer.parseInt(dateFields[2]);
                hour = Integer.parseInt(dateFields[3]);
                minute = Integer.parseInt(dateFields[4]);

                Date notificationTime = new Date(year - 1900, month - 1, day, hour,
                        minute);

                Date currentTime = dateFormat.parse(dateFormat.format(new Date(currentYear - 1900,
                        currentMonth, currentDay, currentHour, currentMinute)));

                Date reminderTime = dateFormat.parse(dateFormat.format(notificationTime));

                if (reminderTime.equals(currentTime)) {

                    // A status of 1 means on; any other value turns the option off.
                    if (reminders.get(i).soundStatus==1)
                    {
                        soundEnabled=true;
                    }
                    else
                    {
                        soundEnabled=false;
                    }
                    if (reminders.get(i).vibrateStatus==1)
                    {
                        vibrateEnabled=true;
                    }
                    else
                    {
                        vibrateEnabled=false;
                    }

                    // Looks up the note text by noteId and posts the notification. The reminder is
                    // then deleted so the same reminder cannot fire again.
                    showReminderNotification(databaseHelper.getNoteText(reminders.get(i).noteId),reminders.get(i).noteId);
                    databaseHelper.deleteReminder(reminders.get(i).id);


                    // Only the first due reminder is handled for each intent.
                    break;
                }

            } catch (Exception e) {
                // A reminder that fails to parse, or that fails while posting, is logged and the
                // scan moves on to the next one.
                e.printStackTrace();
            }

        }
    }
}
