package adapters;

import android.view.View;

import models.Note;

/**
 * Tap on a note row in selection mode: flips that note's selection; the last one off ends the
 * mode.
 */
public final class NoteSelectClickListener implements View.OnClickListener {
    public final NoteListAdapter adapter;
    public final Note note;
    public final NoteListAdapter.NoteViewHolder holder;

    public NoteSelectClickListener(NoteListAdapter adapter, Note note, NoteListAdapter.NoteViewHolder holder) {
        this.adapter = adapter;
        this.note = note;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Outside selection mode this listener does nothing.
        if (!NoteListAdapter.selectionMode) {
            return;
        }
        note.selected = !note.selected;
        // Kept in step with note.selected. With 2 notes selected, unticking one leaves 1.
        NoteListAdapter.selectedCount += note.selected ? 1 : -1;
        holder.selectedRow.setVisibility(note.selected ? View.VISIBLE : View.GONE);
        holder.iconView.setVisibility(note.selected ? View.INVISIBLE : View.VISIBLE);
        holder.checkedIcon.setVisibility(note.selected ? View.VISIBLE : View.GONE);
        adapter.activity.setNoteSelected(note.id, note.selected);
        // Clearing the last selection ends the mode and rebinds every row. Otherwise only this row
        // changes.
        if (NoteListAdapter.selectedCount == 0) {
            NoteListAdapter.selectionMode = false;
            adapter.notifyDataSetChanged();
        }
    }
}
