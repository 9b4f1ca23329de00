package fb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import models.Note;
import models.NoteCategory;
import models.Reminder;

/**
 * The Voice Note database voice_note.db (tables notes, remider, categories), shared through one
 * instance; getDatabase and closeDatabase count the opens, so the last close closes it. Rows are
 * active while their *_table_status is '1'.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static Context appContext;
    private static DatabaseHelper instance;
    /**
     * Every getDatabase must be matched by one closeDatabase, or the database stays open.
     */
    private int openCount;

    private DatabaseHelper(Context context) {
        // Version 1; onUpgrade is empty, so raising the version alters no table.
        super(context, "voice_note.db", null, 1);
    }

    public static synchronized void init(Context context) {
        // A new application context gets a new helper; otherwise the first one is kept.
        if (instance == null || appContext != context.getApplicationContext()) {
            appContext = context.getApplicationContext();
            instance = new DatabaseHelper(appContext);
        }
    }

    public static synchronized DatabaseHelper getInstance() {
        // null until init has run.
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE notes (notes_id INTEGER PRIMARY KEY AUTOINCREMENT, notes_detail TEXT, notes_category TEXT, notes_date TEXT, notes_table_status TEXT DEFAULT '1')");
        db.execSQL("CREATE TABLE remider (reminder_id INTEGER PRIMARY KEY AUTOINCREMENT, reminder_time TEXT, reminder_note_id INTEGER, reminder_repeate_status INTEGER, reminder_sound_status INTEGER, reminder_vibrate_status INTEGER, reminder_table_status TEXT DEFAULT '1')");
        db.execSQL("CREATE TABLE categories (category_id INTEGER PRIMARY KEY AUTOINCREMENT, category_name TEXT, category_table_status TEXT DEFAULT '1')");
        // Two active categories may not share a name; a deleted one frees its name.
        db.execSQL("CREATE UNIQUE INDEX category_name_active ON categories (category_name) WHERE category_table_status = '1'");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized SQLiteDatabase getDatabase() {
        openCount++;
        return getWritableDatabase();
    }

    public synchronized void closeDatabase() {
        // Extra closes are ignored; the count never drops below zero.
        if (openCount > 0 && --openCount == 0) {
            close();
        }
    }

    public synchronized ArrayList<Note> getAllNotes() {
        ArrayList<Note> notes = new ArrayList<>();
        // Newest first by id; deleted notes (status '0') are left out.
        Cursor c = getDatabase().rawQuery("SELECT * FROM notes WHERE notes_table_status = '1' ORDER BY notes_id DESC", null);
        while (c.moveToNext()) {
            Note note = new Note();
            note.id = c.getInt(c.getColumnIndexOrThrow("notes_id"));
            note.detail = c.getString(c.getColumnIndexOrThrow("notes_detail"));
            note.category = c.getString(c.getColumnIndexOrThrow("notes_category"));
            note.date = c.getString(c.getColumnIndexOrThrow("notes_date"));
            notes.add(note);
        }
        c.close();
        // Each reader closes its own open, so the count ends where it began.
        closeDatabase();
        return notes;
    }

    public synchronized ArrayList<NoteCategory> getCategories() {
        ArrayList<NoteCategory> categories = new ArrayList<>();
        // Oldest category first, in the order they were added.
        Cursor c = getDatabase().rawQuery("SELECT * FROM categories WHERE category_table_status = '1' ORDER BY category_id", null);
        while (c.moveToNext()) {
            NoteCategory category = new NoteCategory();
            category.id = c.getInt(c.getColumnIndexOrThrow("category_id"));
            category.name = c.getString(c.getColumnIndexOrThrow("category_name"));
            categories.add(category);
        }
        c.close();
        closeDatabase();
        return categories;
    }

    public synchronized ArrayList<Reminder> getReminders() {
        ArrayList<Reminder> reminders = new ArrayList<>();
        Cursor c = getDatabase().rawQuery("SELECT * FROM remider WHERE reminder_table_status = '1' ORDER BY reminder_id DESC", null);
        while (c.moveToNext()) {
            Reminder reminder = new Reminder();
            reminder.id = c.getInt(c.getColumnIndexOrThrow("reminder_id"));
            reminder.time = c.getString(c.getColumnIndexOrThrow("reminder_time"));
            reminder.noteId = c.getInt(c.getColumnIndexOrThrow("reminder_note_id"));
            reminder.repeatStatus = c.getInt(c.getColumnIndexOrThrow("reminder_repeate_status"));
            reminder.soundStatus = c.getInt(c.getColumnIndexOrThrow("reminder_sound_status"));
            reminder.vibrateStatus = c.getInt(c.getColumnIndexOrThrow("reminder_vibrate_status"));
            reminders.add(reminder);
        }
        c.close();
        closeDatabase();
        return reminders;
    }

    /** The note's text, or "" when there is no active note with that id. */
    public synchronized String getNoteText(int noteId) {
        String text = "";
        // The id is bound as an argument; no match leaves text as "".
        Cursor c = getDatabase().rawQuery("SELECT notes_detail FROM notes WHERE notes_id = ? AND notes_table_status = '1'", new String[]{String.valueOf(noteId)});
        if (c.moveToFirst()) {
            text = c.getString(0);
        }
        c.close();
        closeDatabase();
        return text;
    }

    public synchronized void updateNote(Note note, int noteId) {
        ContentValues values = new ContentValues();
        values.put("notes_detail", note.detail);
        values.put("notes_category", note.category);
        // The row is picked by noteId; note.id is not used.
        update("notes", values, "notes_id", noteId);
    }

    public synchronized void deleteNote(int noteId) {
        // Soft delete: the row stays with status '0', and AUTOINCREMENT never gives its id out
        // again.
        update("notes", deletedStatus("notes_table_status"), "notes_id", noteId);
    }

    public synchronized void updateReminder(Reminder reminder, int reminderId) {
        ContentValues values = new ContentValues();
        values.put("reminder_time", reminder.time);
        values.put("reminder_repeate_status", reminder.repeatStatus);
        values.put("reminder_sound_status", reminder.soundStatus);
        values.put("reminder_vibrate_status", reminder.vibrateStatus);
        // The note a reminder belongs to is not changed here.
        update("remider", values, "reminder_id", reminderId);
    }

    public synchronized void deleteReminder(int reminderId) {
        update("remider", deletedStatus("reminder_table_status"), "reminder_id", reminderId);
    }

    public synchronized void deleteCategory(int categoryId) {
        // Frees the name for a new category; its notes are left as they are (see
        // deleteCategoryNotes).
        update("categories", deletedStatus("category_table_status"), "category_id", categoryId);
    }

    /** Deletes the active notes filed under the category's name (notes keep the name, not the id). */
    public synchronized void deleteCategoryNotes(int categoryId) {
        // The subquery ignores the category's status, so this works before or after
        // deleteCategory. An unknown id gives NULL, which matches no note.
        getDatabase().execSQL("UPDATE notes SET notes_table_status = '0' WHERE notes_table_status = '1' AND notes_category = (SELECT category_name FROM categories WHERE category_id = ?)", new Object[]{categoryId});
        closeDatabase();
    }

    private static ContentValues deletedStatus(String column) {
        ContentValues values = new ContentValues();
        values.put(column, "0");
        return values;
    }

    private void update(String table, ContentValues values, String idColumn, int id) {
        // An unknown id updates no row and raises no error.
        getDatabase().update(table, values, idColumn + " = ?", new String[]{String.valueOf(id)});
        closeDatabase();
    }
}
