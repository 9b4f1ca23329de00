package ui.listeners;

import android.content.DialogInterface;

import com.obroto.activity.MainActivity;

import java.util.ArrayList;

import model.ContactEntry;

public final class ContactSelectListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;
    public final ArrayList items;

    /**
     * items must hold ContactEntry objects in dialog order. The chosen entry's number is what gets
     * passed to placeCall.
     */
    public ContactSelectListener(final MainActivity mainActivity,
                                 final ArrayList items) {

        this.activity = mainActivity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

        // dial number
        MainActivity.placeCall(this.activity,
                ((ContactEntry) this.items.get(which)).number);
        this.activity.showContactList(600L);
    }
}
