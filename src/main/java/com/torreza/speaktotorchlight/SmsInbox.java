package com.torreza.speaktotorchlight;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;

import data.AppData;
import data.SmsItem;

/**
 * Loads the phone's received and sent SMS into AppData, newest first.
 */
public class SmsInbox {
    public static void loadMessages(Context context) {
        load(context, Uri.parse("content://sms/inbox"), AppData.inboxMessages);
        load(context, Uri.parse("content://sms/sent"), AppData.outboxMessages);
    }

    static void load(Context context, Uri uri, ArrayList<SmsItem> list) {
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{"address", "body", "date"}, null, null, "date DESC");
        list.clear();
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            SmsItem item = new SmsItem();
            item.name = cursor.getString(0);
            item.body = cursor.getString(1);
            item.time = cursor.getLong(2);
            list.add(item);
        }
        cursor.close();
    }
}
