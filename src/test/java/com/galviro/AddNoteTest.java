package com.galviro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.galviro.service.AlarmReceiver;
import com.globalcoporation.speaktotorchlight.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The add screen: a note and its reminder. */
@RunWith(RobolectricTestRunner.class)
public class AddNoteTest {
    /**
     * Activities and adapters keep state in static fields that outlive a test, so each test starts
     * from cleared statics.
     */
    @After
    public void reset() {
        NotesDb.resetStatics();
    }

    /** Picks a date, then a time, in the pickers the screen opens. */
    static void pick(Date when) {
        Calendar c = Calendar.getInstance();
        c.setTime(when);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, which is what DatePickerDialog.updateDate takes.
        date.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The time picker is read as the latest dialog, so the work posted by the date click must
        // run first.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emptyNoteIsRefusedThenSaveStoresTheNoteAndReturnsToTheList() {
        ActivityAddNoteAndReminder a = Robolectric.buildActivity(ActivityAddNoteAndReminder.class).setup().get();
        shadowOf(a).clickMenuItem(R.id.itemSaveNEWNOTE);
        // An empty note gives a toast and keeps the screen open.
        assertEquals("Can't Save Empty Note", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        ((EditText) a.findViewById(R.id.edtAddNOTE)).setText("  buy bread ");
        shadowOf(a).clickMenuItem(R.id.itemSaveNEWNOTE);
        // The saved text is trimmed, and a note without a chosen category is stored as "No
        // Category".
        assertEquals("buy bread|No Category\n", NotesDb.rows("SELECT notes_detail, notes_category FROM notes"));
        assertEquals(ActivityAllNoteAndReminder.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void reminderRefusesAPastTimeThenIsSavedForTheNewNoteWithItsRepeatingAlarm() {
        // With an older note present, the new note's id is not the first row's, so the reminder's
        // note id is checked against the right note.
        NotesDb.note("an older note", "No Category", new Date());
        ActivityAddNoteAndReminder a = Robolectric.buildActivity(ActivityAddNoteAndReminder.class).setup().get();
        ((ViewPager) a.findViewById(R.id.viewPagerAddNoteAndReminder)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.rlEnableReminder).performClick();
        // Yesterday at 10:00 is refused with the future-date toast, and the pickers are reopened
        // below.
        pick(NotesDb.daysFromNow(-1, 10, 0));
        assertEquals(a.getString(R.string.selected_date_in_future), ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.tvChangeTime).performClick();
        Date when = NotesDb.daysFromNow(1, 14, 30);
        pick(when);
        a.findViewById(R.id.rlRepeat).performClick();
        ((EditText) a.findViewById(R.id.edtAddNOTE)).setText("dentist");
        shadowOf(a).clickMenuItem(R.id.itemSaveNEWNOTE);

        // trim drops the line break that rows() adds.
        String noteId = NotesDb.rows("SELECT notes_id FROM notes WHERE notes_detail = 'dentist'").trim();
        // Repeat is 1 from the rlRepeat click; sound and vibrate are 1 without being touched.
        assertEquals(NotesDb.format(when) + "|" + noteId + "|1|1|1\n", NotesDb.rows(
                "SELECT reminder_time, reminder_note_id, reminder_repeate_status, reminder_sound_status, reminder_vibrate_status FROM remider"));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) a.getSystemService(Context.ALARM_SERVICE));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(1, scheduled.size());
        assertEquals(AlarmManager.RTC_WAKEUP, scheduled.get(0).type);
        // Only the minute is compared, since the pickers set no seconds.
        assertEquals(when.getTime() / 60000, scheduled.get(0).triggerAtTime / 60000);
        // Repeats every 120000 ms, that is two minutes.
        assertEquals(120000, scheduled.get(0).interval);
        assertEquals(AlarmReceiver.class.getName(), shadowOf(scheduled.get(0).operation).getSavedIntent().getComponent().getClassName());
        assertTrue(shadowOf(scheduled.get(0).operation).isImmutable());
    }
}
