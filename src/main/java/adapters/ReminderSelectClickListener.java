package adapters;

import android.view.View;

/**
 * Toggles one reminder's selection on a row tap while ReminderAdapter is in selection mode. Each
 * tap updates the reminder's flag, the row's look, the shared count and the activity's record
 * together. At a count of zero it rebinds all rows and leaves the mode.
 */
public final class ReminderSelectClickListener implements View.OnClickListener{
    public final ReminderAdapter adapter;
    public final models.Reminder reminder;
    public final ReminderAdapter.ReminderViewHolder holder;

    public ReminderSelectClickListener(ReminderAdapter reminderAdapter, models.Reminder reminder, ReminderAdapter.ReminderViewHolder holder) {
        this.adapter=reminderAdapter;
        this.reminder=reminder;
        this.holder=holder;
    }

    @Override
    public void onClick(View v) {
        // Ignores taps once selection mode has ended, because the listener stays on a row until
        // the rows are rebound.
        if (ReminderAdapter.selectionMode) {


            // Example: with one row selected, tapping it lowers the count from 1 to 0, which
            // triggers the exit below. Tapping an unselected row instead raises it, for example
            // from 1 to 2.
            if (reminder.selected)
            {
                ReminderAdapter.selectedCount--;
                reminder.selected =false;
                holder.selectedRow.setVisibility(View.GONE);
                holder.iconView.setVisibility(View.VISIBLE);
                holder.checkedIcon.setVisibility(View.GONE);
                adapter.activity.updateSelection(reminder.id,false);


            }else {

                ReminderAdapter.selectedCount++;
                reminder.selected =true;
                holder.selectedRow.setVisibility(View.VISIBLE);
                holder.iconView.setVisibility(View.INVISIBLE);
                holder.checkedIcon.setVisibility(View.VISIBLE);
                adapter.activity.updateSelection(reminder.id,true);


            }

            // notifyDataSetChanged only requests a rebind, so clearing selectionMode right after
            // still lets the rebound rows get the normal listeners.
            if (ReminderAdapter.selectedCount==0)
            {
                adapter.notifyDataSetChanged();
                ReminderAdapter.selectionMode = false;
                ReminderAdapter.selectedCount = 0;
                // Only the tapped row's clickable flag is reset here.
                holder.rowLayout.setClickable(false);
            }

        }
    }
}
