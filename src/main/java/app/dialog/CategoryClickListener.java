package app.dialog;

import android.content.DialogInterface;

import com.galviro.EditNoteTabActivity;

/**
 * Category chosen for the edited note.
 */
public final class CategoryClickListener implements DialogInterface.OnClickListener {
    public final EditNoteTabActivity fragment;
    public final String[] items;

    public CategoryClickListener(EditNoteTabActivity fragment, String[] items) {
        this.fragment = fragment;
        this.items = items;
    }

    /**
     * which is the index of the tapped row, so items must be the array the dialog was built with.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.categoryText.setText(items[which]);
    }
}
