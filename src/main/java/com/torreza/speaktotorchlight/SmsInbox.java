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
        replace(AppData.inboxMessages, query(context, "inbox"));
        replace(AppData.outboxMessages, query(context, "sent"));
    }

    /** The messages of one SMS box ("inbox" or "sent"), newest first. */
    public static ArrayList<SmsItem> query(Context context, String box) {
        ArrayList<SmsItem> list = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(Uri.parse("content://sms/" + box),
                new String[]{"address", "body", "date"}, null, null, "date DESC");
        if (cursor == null) {
            return list;
        }
        while (cursor.moveToNext()) {
            SmsItem item = new SmsItem();
            item.name = cursor.getString(0);
            item.body = cursor.getString(1);
            item.time = cursor.getLong(2);
            list.add(item);
        }
        cursor.close();
        return list;
    }

    /** Swaps a list's content in place, so adapters holding that list see the new messages. */
    public static void replace(ArrayList<SmsItem> list, ArrayList<SmsItem> items) {
        list.clear();
        list.addAll(items);
    }
}
