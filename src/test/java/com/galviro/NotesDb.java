package com.galviro;

import android.content.ContentValues;
import android.database.Cursor;

import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import adapters.NoteListAdapter;
import adapters.NoteReminderAdapter;
import adapters.ReminderAdapter;
import fb.DatabaseHelper;

/** Seeds and reads the notes database of the test's application, and resets the area's statics. */
final class NotesDb {
    /** A time as the app stores it (date_formate in the default locale of the moment). */
    static String format(Date date) {
        // Twelve-hour time with an AM/PM marker and no seconds; the part before "-" is the day the
        // list shows as a header.
        return new SimpleDateFormat("dd MMM yyyy-hh:mm a", Locale.getDefault()).format(date);
    }

    /**
     * Initialized with the test's application before each use.
     */
    static DatabaseHelper db() {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        return DatabaseHelper.getInstance();
    }

    static int note(String text, String category, Date date) {
        ContentValues v = new ContentValues();
        v.put("notes_detail", text);
        v.put("notes_category", category);
        v.put("notes_date", format(date));
        return insert("notes", v);
    }

    static int category(String name) {
        ContentValues v = new ContentValues();
        v.put("category_name", name);
        return insert("categories", v);
    }

    static int reminder(int noteId, Date time, int sound, int vibrate) {
        ContentValues v = new ContentValues();
        v.put("reminder_time", format(time));
        v.put("reminder_note_id", noteId);
        v.put("reminder_repeate_status", 0);
        v.put("reminder_sound_status", sound);
        v.put("reminder_vibrate_status", vibrate);
        return insert("remider", v);
    }

    static int insert(String table, ContentValues v) {
        // SQLiteDatabase.insert returns the new row id as a long, or -1 on failure; the cast keeps
        // ids as int.
        int id = (int) db().getDatabase().insert(table, null, v);
        db().closeDatabase();
        return id;
    }

    /** Rows of a query as "col1|col2" lines. */
    static String rows(String sql) {
        StringBuilder sb = new StringBuilder();
        Cursor c = db().getDatabase().rawQuery(sql, null);
        while (c.moveToNext()) {
            for (int i = 0; i < c.getColumnCount(); i++) {
                // A NULL column reads as null and is appended as the text "null"; no rows give "".
                sb.append(i == 0 ? "" : "|").append(c.getString(i));
            }
            sb.append('\n');
        }
        c.close();
        db().closeDatabase();
        return sb.toString();
    }

    /**
     * Zeroes seconds and milliseconds, so daysFromNow(-1, 10, 0) is yesterday at 10:00:00.000 and
     * formats to the minute.
     */
    static Date daysFromNow(int days, int hour, int minute) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.DATE, days);
        c.set(java.util.Calendar.HOUR_OF_DAY, hour);
        c.set(java.util.Calendar.MINUTE, minute);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /** Lays the list out on a phone-sized area so its rows exist. */
    static androidx.recyclerview.widget.RecyclerView list(android.app.Activity a, int id) {
        androidx.recyclerview.widget.RecyclerView rv = a.findViewById(id);
        // 1 << 30 is MeasureSpec.EXACTLY: exactly 1080 by 1920 px.
        rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, 1 << 30), android.view.View.MeasureSpec.makeMeasureSpec(1920, 1 << 30));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /**
     * Selection and save state kept in statics must not carry into the next test.
     */
    static void resetStatics() {
        ActivityAllNoteAndReminder.toolbar = null;
        ActivityEditNoteAndReminder.currentNote = null;
        AddNoteTabActivity.noteSaved = false;
        NoteListAdapter.selectionMode = false;
        NoteListAdapter.selectedCount = 0;
        ReminderAdapter.selectionMode = false;
        ReminderAdapter.selectedCount = 0;
        NoteReminderAdapter.selectionMode = false;
        NoteReminderAdapter.selectedCount = 0;
    }
}
