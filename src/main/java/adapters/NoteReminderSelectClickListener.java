/*
 * Toggles one reminder's selection on a row tap during NoteReminderAdapter's selection mode. Each
 * tap keeps four things in step: reminder.selected, the row's look, the shared selectedCount and
 * the activity's record through updateSelection. When the count drops to zero, it rebinds every
 * row and ends the mode.
 */
package adapters;

import android.view.View;

public final class NoteReminderSelectClickListener implements View.OnClickListener{
    public final NoteReminderAdapter adapter;
    public final models.Reminder reminder;
    public final NoteReminderAdapter.NoteReminderViewHolder holder;

    public NoteReminderSelectClickListener(NoteReminderAdapter reminderAdapter,
                                           models.Reminder reminder,
                                           NoteReminderAdapter.NoteReminderViewHolder holder) {
        this.adapter=reminderAdapter;
        this.reminder=reminder;
        this.holder=holder;
    }

    @Override
    public void onClick(View v) {
        // Ignores taps once selection mode has ended, because the listener stays on the row until
        // the rows are rebound.
        if (NoteReminderAdapter.selectionMode) {


            // Example: with two rows selected, tapping one of them lowers the count from 2 to 1
            // and the mode stays on. Tapping the other lowers it to 0, and the block below ends
            // the mode.
            if (reminder.selected)
            {
                NoteReminderAdapter.selectedCount--;
                reminder.selected =false;
                holder.selectedRow.setVisibility(View.GONE);
                holder.iconView.setVisibility(View.VISIBLE);
                holder.checkedIcon.setVisibility(View.GONE);
                adapter.activity.updateSelection(reminder.id,false);


            }else {

                NoteReminderAdapter.selectedCount++;
                reminder.selected =true;
                holder.selectedRow.setVisibility(View.VISIBLE);
                holder.iconView.setVisibility(View.INVISIBLE);
                holder.checkedIcon.setVisibility(View.VISIBLE);
                adapter.activity.updateSelection(reminder.id,true);


            }

            // notifyDataSetChanged only schedules the rebind. selectionMode is cleared in the same
            // call, so the rows are rebound with the normal listeners.
            if (NoteReminderAdapter.selectedCount==0)
            {
                adapter.notifyDataSetChanged();
                NoteReminderAdapter.selectionMode = false;
                NoteReminderAdapter.selectedCount = 0;
                // Only the tapped row's clickable flag is reset here.
                holder.rowLayout.setClickable(false);
            }

        }
    }
}
