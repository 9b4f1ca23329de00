package adapters;

import android.view.View;

/**
 * Tap handler for a reminder row in selection mode; flips the selection of one reminder and
 * updates counts and views.
 */
public final class ReminderSelectClickListener implements View.OnClickListener{
    public final ReminderAdapter adapter;
    public final models.Reminder note;
    public final ReminderAdapter.ReminderViewHolder holder;

    public ReminderSelectClickListener(ReminderAdapter reminderAdapter, models.Reminder note, ReminderAdapter.ReminderViewHolder ReminderViewHolder) {
        this.adapter=reminderAdapter;
        this.note=note;
        this.holder=ReminderViewHolder;
    }

    @Override
    public void onClick(View v) {
        // Ignores taps once selection mode has ended, because the listener stays on a row until
        // the rows are rebound.
        if (ReminderAdapter.selectionMode) {


            if (note.selected)
            {
                ReminderAdapter.selectedCount--;
                note.selected =false;
                holder.selectedRow.setVisibility(View.GONE);
                holder.iconView.setVisibility(View.VISIBLE);
                holder.checkedIcon.setVisibility(View.GONE);
                adapter.activity.updateSelection(note.id,false);


            }else {

                ReminderAdapter.selectedCount++;
                note.selected =true;
                holder.selectedRow.setVisibility(View.VISIBLE);
                holder.iconView.setVisibility(View.INVISIBLE);
                holder.checkedIcon.setVisibility(View.VISIBLE);
                adapter.activity.updateSelection(note.id,true);


            }

            // Deselecting the last item leaves selection mode; the refresh redraws every row
            // without selection state.
            if (ReminderAdapter.selectedCount==0)
            {
                adapter.notifyDataSetChanged();
                ReminderAdapter.selectionMode = false;
                ReminderAdapter.selectedCount = 0;
                holder.rowLayout.setClickable(false);
            }

        }
    }
}
