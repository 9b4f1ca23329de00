package com.galviro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.galviro.service.AlarmReceiver;
import com.galviro.service.AlarmService;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;

/** The alarm fires: receiver, service, notification 111. */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    /**
     * The receiver and the service match the reminder's minute against the "now" they take when
     * created (the manifest receiver is created with the application): start early in a minute.
     */
    @BeforeClass
    public static void startEarlyInAMinute() throws InterruptedException {
        int second = Calendar.getInstance().get(Calendar.SECOND);
        if (second > 30) {
            // At second 45 this sleeps 16 s, landing at second 1 of the next minute, so at least
            // 29 s remain in the minute.
            Thread.sleep((61 - second) * 1000L);
        }
    }

    @After
    public void reset() {
        // Clears the statics so state does not pass between tests.
        NotesDb.resetStatics();
    }

    @Test
    public void dueReminderIsNotifiedOpensItsNoteAndIsDeleted() {
        Application app = RuntimeEnvironment.getApplication();
        int note = NotesDb.note("take pills", "No Category", new Date());
        // Tomorrow at 08:00 is not due.
        NotesDb.reminder(note, NotesDb.daysFromNow(1, 8, 0), 1, 1);
        // The same clock time twelve hours away, on the same day, is not due.
        NotesDb.reminder(note, NotesDb.daysFromNow(0, (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 12) % 24, Calendar.getInstance().get(Calendar.MINUTE)), 1, 1);
        // With only reminders that are not due, the broadcast starts no service.
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());

        // Stored to the minute, so it matches "now" for the rest of this minute.
        int due = NotesDb.reminder(note, new Date(), 1, 1);
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(AlarmService.class.getName(), service.getComponent().getClassName());

        // The service is created directly and handed the intent, because a started service is only
        // recorded, not run.
        Robolectric.buildService(AlarmService.class, service).create().get().onHandleIntent(service);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(111);
        assertEquals("Voice Note", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("take pills", n.extras.getString(Notification.EXTRA_TEXT));
        NotificationChannel channel = nm.getNotificationChannel(n.getChannelId());
        assertTrue(channel.shouldVibrate());
        // The channel sound is the alarm_sound raw resource, which the URI names by its id.
        assertTrue(channel.getSound().toString().endsWith("/" + com.globalcoporation.speaktotorchlight.R.raw.alarm_sound));
        assertTrue(shadowOf(n.contentIntent).isImmutable());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(ActivityEditNoteAndReminder.class.getName(), open.getComponent().getClassName());
        assertEquals(note, open.getIntExtra("NOTEID", 0));
        // Firing sets reminder_table_status to 0; the row itself stays.
        assertEquals("0\n", NotesDb.rows("SELECT reminder_table_status FROM remider WHERE reminder_id = " + due));
    }
}
