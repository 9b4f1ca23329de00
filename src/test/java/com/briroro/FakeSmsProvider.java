package com.briroro;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/** The Telephony SMS provider (authority "sms"): rows {box, address, body, date}, newest last. */
public class FakeSmsProvider extends ContentProvider {
    /**
     * This list is static and outlives a single test, so each test must clear it.
     */
    public static final List<Object[]> ROWS = new ArrayList<>();

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor cursor = new MatrixCursor(projection);
        // Rows are appended newest last, so walking backwards returns the newest first.
        for (int i = ROWS.size() - 1; i >= 0; i--) {
            Object[] row = ROWS.get(i);
            if (row[0].equals(uri.getLastPathSegment())) {
                cursor.addRow(new Object[]{row[1], row[2], row[3]});
            }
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
