/*
 * Dialog item handler that passes the string at the chosen position to MainActivity.placeCall,
 * then calls showContactList(600L); it does not dismiss the dialog.
 */
package ui.listeners;

import android.content.DialogInterface;

import com.obroto.activity.MainActivity;

import java.util.ArrayList;

public final class StringSelectListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;
    public final ArrayList items;

    public StringSelectListener(final MainActivity mainActivity,
                                final ArrayList items) {
        this.activity = mainActivity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int position) {
        // dial number
        MainActivity.placeCall(this.activity, (String) items.get(position));
        this.activity.showContactList(600L);
    }

}
