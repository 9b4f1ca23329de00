package app.dialog;

import android.content.DialogInterface;

import com.galviro.ViewNoteTabMainActivity;

import models.Note;

/**
 * Category filter of the notes list: "All" (the first item) shows every note, any other item the
 * notes of that category.
 */
public final class CategoryItemClickListener implements DialogInterface.OnClickListener {
    public final ViewNoteTabMainActivity tab;
    public final String[] items;

    public CategoryItemClickListener(ViewNoteTabMainActivity tab, String[] items) {
        this.tab = tab;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        tab.categoriesText.setText(items[which]);
        // The list is cleared first so that repeated picks do not pile up earlier matches.
        tab.displayedNotes.clear();
        for (Note note : tab.allNotes) {
            // Index 0 ("All") keeps every note. Other categories match ignoring case, so "Work"
            // keeps notes filed as "work".
            if (which == 0 || note.category.equalsIgnoreCase(items[which])) {
                tab.displayedNotes.add(note);
            }
        }
        tab.refreshNotes();
    }
}
