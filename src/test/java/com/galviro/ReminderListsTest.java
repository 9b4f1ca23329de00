package com.galviro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.globalcoporation.speaktotorchlight.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Date;

/** Reminders of one note on the edit screen and all reminders on the home. */
@RunWith(RobolectricTestRunner.class)
public class ReminderListsTest {
    @After
    public void reset() {
        // Runs after every test, so whatever NotesDb.resetStatics clears never carries over into
        // the next test.
        NotesDb.resetStatics();
    }

    private static void idle() {
        // Clicks and dialog buttons post their work to the paused main looper, so each step runs
        // it before asserting on the list or the database.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView list(Activity a) {
        return NotesDb.list(a, R.id.rvReminderList);
    }

    private static View row(Activity a, int i, int id) {
        return list(a).getChildAt(i).findViewById(id);
    }

    private static void save() {
        press(DialogInterface.BUTTON_POSITIVE);
    }

    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    /** Holds a finger on the view past the long-press time, then lifts it. */
    private static void longPress(View v) {
        // The up event reuses t as its down time, so the view sees one gesture rather than two.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Advancing the clock past the long-press timeout lets the view's posted long-press
        // callback fire; the extra 100 ms puts the clock strictly past it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    private static void sheet(Activity a, int row, int action) {
        row(a, row, R.id.ivOverflowRemindersRaw).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(action).performClick();
        idle();
    }

    private static String active() {
        return NotesDb.rows("SELECT reminder_time FROM remider WHERE reminder_table_status = '1' ORDER BY reminder_id");
    }

    /**
     * Cancels an edit of row 0, edits row 0 to the given time, deletes row 0, then multi-deletes
     * the first two rows. The cancelled edit sets no alarm; the saved one replaces row 0's
     * earlier alarm, if it had one.
     */
    private static void editDeleteAndMultiDelete(Activity a, Date newTime, int rows) {
        // The first edit picks a time and is cancelled, so the saved edit below must be the only
        // change to row 0.
        sheet(a, 0, R.id.llEditCategoriesBottomSheet);
        AddNoteTest.pick(NotesDb.daysFromNow(6, 7, 0));
        press(DialogInterface.BUTTON_NEGATIVE);
        sheet(a, 0, R.id.llEditCategoriesBottomSheet);
        AddNoteTest.pick(newTime);
        save();
        assertEquals(rows, list(a).getChildCount());
        // The new time must appear in exactly one row, so the edit updated row 0 in place rather
        // than adding a row.
        assertEquals(1, NotesDb.rows("SELECT * FROM remider WHERE reminder_time = '" + NotesDb.format(newTime) + "'").split("\n").length);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) a.getSystemService(Context.ALARM_SERVICE));
        // Only one alarm may remain: the cancelled edit sets none, and the saved edit replaces any
        // alarm row 0 already had.
        assertEquals(1, alarms.getScheduledAlarms().size());
        // Compared in whole minutes (ms / 60000), because the picker only sets the minute and the
        // seconds part may differ.
        assertEquals(newTime.getTime() / 60000, alarms.getScheduledAlarms().get(0).triggerAtTime / 60000);
        // The alarm's PendingIntent must be created immutable.
        assertTrue(shadowOf(alarms.getScheduledAlarms().get(0).operation).isImmutable());

        sheet(a, 0, R.id.llDeleteCategoriesBottomSheet);
        save();
        assertEquals(rows - 1, list(a).getChildCount());

        // A long press starts multi-select with row 0 selected; the plain click on row 1 then adds
        // it, giving " 2 Items", leading space included.
        longPress(row(a, 0, R.id.rlReminderRawFILE));
        row(a, 1, R.id.rlReminderRawFILE).performClick();
        assertEquals(" 2 Items", ((TextView) a.findViewById(R.id.tvSelectedItemConterRemider)).getText().toString());
        a.findViewById(R.id.ivDeleteMultipleRemider).performClick();
        save();
        // With 3 rows, one delete and a two-row multi-delete leave none, so the empty view shows.
        // With 4 rows, one row is left (4 - 3).
        if (rows == 3) {
            assertEquals(View.VISIBLE, a.findViewById(R.id.llNoReminder).getVisibility());
        } else {
            assertEquals(rows - 3, list(a).getChildCount());
        }
    }

    @Test
    public void noteRemindersListAddEditDeleteAndMultiDelete() {
        int note = NotesDb.note("pay rent", "No Category", new Date());
        int other = NotesDb.note("other note", "No Category", new Date());
        // Two reminders belong to this note and one to the other note, so the list below must show
        // only this note's two.
        NotesDb.reminder(note, NotesDb.daysFromNow(1, 9, 0), 1, 0);
        NotesDb.reminder(note, NotesDb.daysFromNow(2, 10, 0), 0, 1);
        NotesDb.reminder(other, NotesDb.daysFromNow(2, 11, 0), 1, 1);
        ActivityEditNoteAndReminder a = EditNoteTest.edit(note);
        ((ViewPager) a.findViewById(R.id.viewPagerAddNoteAndReminder)).setCurrentItem(1);
        idle();
        assertEquals(2, list(a).getChildCount());
        assertEquals(View.VISIBLE, row(a, 0, R.id.tvDateReminderRAW).getVisibility());
        assertEquals(View.VISIBLE, row(a, 1, R.id.tvDateReminderRAW).getVisibility());
        assertEquals("pay rent", ((TextView) row(a, 0, R.id.tvReminderNoteDetailsRaw)).getText().toString());

        a.findViewById(R.id.rlAddReminder).performClick();
        Date added = NotesDb.daysFromNow(3, 15, 45);
        AddNoteTest.pick(added);
        save();
        assertEquals(3, list(a).getChildCount());
        // The newest row by reminder_id must carry the picked time and this note's id.
        assertEquals(NotesDb.format(added) + "|" + note + "\n",
                NotesDb.rows("SELECT reminder_time, reminder_note_id FROM remider ORDER BY reminder_id DESC LIMIT 1"));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) a.getSystemService(Context.ALARM_SERVICE));
        // The alarm is RTC, not a wakeup type.
        assertEquals(AlarmManager.RTC, alarms.peekNextScheduledAlarm().type);
        assertEquals(added.getTime() / 60000, alarms.peekNextScheduledAlarm().triggerAtTime / 60000);

        editDeleteAndMultiDelete(a, NotesDb.daysFromNow(4, 20, 5), 3);
        // Every reminder of this note ends up deleted or inactive; only the other note's reminder
        // stays active.
        assertEquals(NotesDb.format(NotesDb.daysFromNow(2, 11, 0)) + "\n", active());
    }

    @Test
    public void allRemindersTabEditsDeletesAndMultiDeletes() {
        int firstNoteId = NotesDb.note("first note", "No Category", new Date());
        int secondNoteId = NotesDb.note("second note", "No Category", new Date());
        NotesDb.reminder(firstNoteId, NotesDb.daysFromNow(1, 9, 0), 1, 1);
        NotesDb.reminder(secondNoteId, NotesDb.daysFromNow(2, 9, 0), 1, 1);
        NotesDb.reminder(secondNoteId, NotesDb.daysFromNow(3, 9, 0), 1, 1);
        NotesDb.reminder(firstNoteId, NotesDb.daysFromNow(4, 9, 0), 1, 1);
        ActivityAllNoteAndReminder a = Robolectric.buildActivity(ActivityAllNoteAndReminder.class).setup().get();
        ((ViewPager) a.findViewById(R.id.viewPagerViewNoteAndReminder)).setCurrentItem(1);
        idle();
        // The all-reminders tab hides the add button; reminders are only added from a note.
        assertEquals(View.GONE, a.findViewById(R.id.rlAddReminder).getVisibility());
        assertEquals(4, list(a).getChildCount());
        assertEquals("first note", ((TextView) row(a, 0, R.id.tvReminderNoteDetailsRaw)).getText().toString());
        editDeleteAndMultiDelete(a, NotesDb.daysFromNow(5, 18, 20), 4);
        // Four reminders, less one single delete and a two-row multi-delete, leave one active row.
        assertEquals(1, active().split("\n").length);
    }
}
