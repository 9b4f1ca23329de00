package adapters;

import android.view.View;

import models.Note;

/**
 * Tap on a note row: opens that note in the editor.
 */
public final class NoteClickListener implements View.OnClickListener {
    public final NoteListAdapter adapter;
    public final Note note;

    public NoteClickListener(NoteListAdapter adapter, Note note) {
        this.adapter = adapter;
        this.note = note;
    }

    @Override
    public void onClick(View v) {
        // Opens the note captured when this listener was made, not one looked up by position.
        adapter.activity.openEditNote(note);
    }
}
