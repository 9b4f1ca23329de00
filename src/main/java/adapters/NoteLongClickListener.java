package adapters;

import android.view.View;

import models.Note;

/**
 * Long press starts selection mode with the pressed note as the first selected item.
 */
public final class NoteLongClickListener implements View.OnLongClickListener {
    public final NoteListAdapter adapter;
    public final Note note;
    public final NoteListAdapter.NoteViewHolder holder;

    public NoteLongClickListener(NoteListAdapter adapter, Note note, NoteListAdapter.NoteViewHolder holder) {
        this.adapter = adapter;
        this.note = note;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        // The mode and the count are static, so every NoteListAdapter instance shares them.
        NoteListAdapter.selectionMode = true;
        note.selected = true;
        holder.selectedRow.setVisibility(View.VISIBLE);
        holder.iconView.setVisibility(View.INVISIBLE);
        holder.checkedIcon.setVisibility(View.VISIBLE);
        adapter.activity.setNoteSelected(note.id, true);
        // Rebinds all rows so the others switch to selection-mode behavior. The pressed row was
        // already updated directly above.
        adapter.notifyDataSetChanged();
        // NoteSelectClickListener counts down from here and ends selection mode when the count
        // reaches 0.
        NoteListAdapter.selectedCount++;
        // Returning true consumes the press, so no click follows it.
        return true;
    }
}
