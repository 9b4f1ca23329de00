/*
 * Handles a tap in a category choice dialog by looking up the tapped position in items and showing
 * that text in the activity's category view.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galviro.AddNoteTabActivity;

import java.util.Arrays;

public final class CategoryPickListener implements DialogInterface.OnClickListener {
    public final String[] items;
    public final AddNoteTabActivity activity;
    public CategoryPickListener(AddNoteTabActivity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which must be a valid index into items or get throws.
        String selectedText = Arrays.asList(items).get(which);
        activity.categoryView.setText(selectedText);
    }
}
