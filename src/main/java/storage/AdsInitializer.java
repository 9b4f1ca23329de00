package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import model.HistoryItem;

/** The calculator history: saved calculations in a small SQLite table, newest first. */
public class AdsInitializer extends SQLiteOpenHelper {
    /**
     * Replaced by each init call and null until init has run, so getInstance can return null.
     */
    private static AdsInitializer instance;

    private AdsInitializer(Context context) {
        // Schema version 1. Raising it calls onUpgrade, which leaves the table unchanged.
        super(context, "calculator_history.db", null, 1);
    }

    public static void init(Context context) {
        if (instance != null) {
            // The earlier helper is closed before it is replaced, so its database handle is
            // released.
            instance.close();
        }
        // The application context keeps the helper from holding on to an Activity.
        instance = new AdsInitializer(context.getApplicationContext());
    }

    public static AdsInitializer getInstance() {
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE history (id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT, detail TEXT, answer TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addEntry(HistoryItem item) {
        ContentValues values = new ContentValues();
        values.put("date", item.date);
        values.put("detail", item.detail);
        values.put("answer", item.answer);
        // The new row id, or -1 when the insert fails, is written back into the item.
        item.id = (int) getWritableDatabase().insert("history", null, values);
    }

    public ArrayList<HistoryItem> getHistory() {
        ArrayList<HistoryItem> items = new ArrayList<>();
        // AUTOINCREMENT ids only grow, so "id DESC" puts the newest entry first.
        Cursor c = getReadableDatabase().query("history", null, null, null, null, null, "id DESC");
        while (c.moveToNext()) {
            HistoryItem item = new HistoryItem();
            // With all columns queried, the indexes follow the CREATE TABLE order: id, date,
            // detail, answer.
            item.id = c.getInt(0);
            item.date = c.getString(1);
            item.detail = c.getString(2);
            item.answer = c.getString(3);
            items.add(item);
        }
        c.close();
        return items;
    }

    public ArrayList<HistoryItem> getAllEntries() {
        return getHistory();
    }

    public void deleteEntry(int id) {
        getWritableDatabase().delete("history", "id = ?", new String[]{String.valueOf(id)});
    }
}
