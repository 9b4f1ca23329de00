package com.briroro;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/** The contacts provider: no extra directories, and one mobile number, Ann's, for names starting with A. */
public class FakeContactsProvider extends FakeSmsProvider {
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor cursor = new MatrixCursor(projection);
        // Only phone-filter queries starting with "A" get the row; any other query gets an empty
        // cursor with the requested columns.
        if (uri.getPath().startsWith("/data/phones/filter/A")) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case "display_name": row[i] = "Ann Lee"; break;
                    case "data1": row[i] = "5556789"; break;
                    // Type 2 is Phone.TYPE_MOBILE.
                    case "data2": row[i] = 2; break;
                    case "contact_id": case "_id": row[i] = 1L; break;
                    // 40 is DisplayNameSources.STRUCTURED_NAME.
                    case "display_name_source": row[i] = 40; break;
                    default: row[i] = null;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }
}
