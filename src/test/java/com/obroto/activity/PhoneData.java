package com.obroto.activity;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import common.ContactsConfig;

import static org.robolectric.Shadows.shadowOf;

/** Contacts and call-log providers for the dialer tests, and the permissions the dialer asks for. */
public class PhoneData extends ContentProvider {
    /**
     * Rows are (name, number). Both values are strings.
     */
    static final List<Object[]> contacts = new ArrayList<>(); // name, number
    /**
     * Rows are (number, date). The date is a string of epoch milliseconds.
     */
    static final List<Object[]> calls = new ArrayList<>(); // number, date

    /**
     * One provider class serves both the contacts and the call-log authority; query tells them
     * apart by authority.
     */
    static void install() {
        Robolectric.setupContentProvider(PhoneData.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(PhoneData.class, CallLog.AUTHORITY);
        Application app = RuntimeEnvironment.getApplication();
        // Grants all three permissions up front; a test that needs one missing denies it itself.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG);
    }

    /**
     * Clears this provider's rows and the ContactsConfig statics, and sets listeningEnabled back
     * to true and leftForCall back to false.
     */
    static void reset() {
        contacts.clear();
        calls.clear();
        ContactsConfig.contacts.clear();
        ContactsConfig.contactNames.clear();
        ContactsConfig.listeningEnabled = true;
        ContactsConfig.leftForCall = false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        boolean log = CallLog.AUTHORITY.equals(uri.getAuthority());
        // The cursor has exactly the requested columns; any column not matched below stays null.
        MatrixCursor cursor = new MatrixCursor(projection);
        // Works on a copy so the sort does not reorder the shared list.
        List<Object[]> rows = new ArrayList<>(log ? calls : contacts);
        if (log) {
            // Dates are parsed as longs, newest first: 1000, 3000, 2000 come back as 3000, 2000,
            // 1000.
            rows.sort((a, b) -> Long.compare(Long.parseLong((String) b[1]), Long.parseLong((String) a[1]))); // date DESC
        }
        for (Object[] row : rows) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                String column = projection[i];
                if (column.equals(CallLog.Calls.NUMBER) || column.equals(ContactsContract.CommonDataKinds.Phone.NUMBER)) {
                    // The number is column 0 in a call row and column 1 in a contact row.
                    values[i] = log ? row[0] : row[1];
                } else if (column.equals(CallLog.Calls.DATE)) {
                    values[i] = row[1];
                } else if (column.equals(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)) {
                    values[i] = row[0];
                }
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
