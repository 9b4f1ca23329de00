package common;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Locale;

import model.ContactEntry;

/** Reads the phone's contacts (name and number) for the voice dialer. */
public final class ContactsUtil {
    /** Fills ContactsConfig with every contact number and the lower-case names. */
    public static void loadContacts(Activity activity) {
        // Adds to the lists already there; they are not cleared first.
        for (ContactEntry entry : query(activity, Phone.DISPLAY_NAME + " ASC")) {
            ContactsConfig.contacts.add(entry);
            // Lower-cased in the device locale, the same way speech results are compared.
            String name = entry.name.toLowerCase(Locale.getDefault());
            // Each name is kept once, e.g. a contact with two numbers adds one name.
            if (!ContactsConfig.contactNames.contains(name)) {
                ContactsConfig.contactNames.add(name);
            }
        }
    }

    /** The contacts most often called first, then by name. */
    public static ArrayList<ContactEntry> getContacts(Activity activity) {
        return query(activity, Phone.TIMES_CONTACTED + " DESC, " + Phone.DISPLAY_NAME + " ASC");
    }

    private static ArrayList<ContactEntry> query(Activity activity, String order) {
        ArrayList<ContactEntry> list = new ArrayList<>();
        // Without the contacts permission the result is empty, never null.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return list;
        }
        Cursor c = activity.getContentResolver().query(Phone.CONTENT_URI, new String[]{Phone.DISPLAY_NAME, Phone.NUMBER}, null, null, order);
        if (c != null) {
            while (c.moveToNext()) {
                // Rows missing a name or a number are skipped.
                if (c.getString(0) != null && c.getString(1) != null) {
                    ContactEntry entry = new ContactEntry();
                    entry.name = c.getString(0);
                    entry.number = c.getString(1);
                    list.add(entry);
                }
            }
            c.close();
        }
        return list;
    }
}
