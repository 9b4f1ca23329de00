package adapters;

import android.view.View;

/**
 * Tap handler for a reminder row in the per-note reminder list; flips one reminder's selection.
 */
public final class NoteReminderSelectClickListener implements View.OnClickListener{
    public final NoteReminderAdapter adapter;
    public final models.Reminder note;
    public final NoteReminderAdapter.NoteReminderViewHolder holder;

    public NoteReminderSelectClickListener(NoteReminderAdapter reminderAdapter,
                                           models.Reminder note,
                                           NoteReminderAdapter.NoteReminderViewHolder ReminderViewHolder) {
        this.adapter=reminderAdapter;
        this.note=note;
        this.holder=ReminderViewHolder;
    }

    @Override
    public void onClick(View v) {
        // Ignores taps once selection mode has ended, because the listener stays on the row until
        // the rows are rebound.
        if (NoteReminderAdapter.selectionMode) {


            if (note.selected)
            {
                NoteReminderAdapter.selectedCount--;
                note.selected =false;
                holder.selectedRow.setVisibility(View.GONE);
                holder.iconView.setVisibility(View.VISIBLE);
                holder.checkedIcon.setVisibility(View.GONE);
                adapter.activity.updateSelection(note.id,false);


            }else {

                // The count and the activity's selection are changed together, so they stay in
                // step.
                NoteReminderAdapter.selectedCount++;
                note.selected =true;
                holder.selectedRow.setVisibility(View.VISIBLE);
                holder.iconView.setVisibility(View.INVISIBLE);
                holder.checkedIcon.setVisibility(View.VISIBLE);
                adapter.activity.updateSelection(note.id,true);


            }

            // Deselecting the last reminder leaves selection mode and rebinds the rows without
            // selection state.
            if (NoteReminderAdapter.selectedCount==0)
            {
                adapter.notifyDataSetChanged();
                NoteReminderAdapter.selectionMode = false;
                NoteReminderAdapter.selectedCount = 0;
                holder.rowLayout.setClickable(false);
            }

        }
    }
}
