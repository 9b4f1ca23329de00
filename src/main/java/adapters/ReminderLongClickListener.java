/*
 * Starts ReminderAdapter's selection mode on a long press. It marks the reminder selected, shows
 * the selected look on its row immediately, tells the activity through updateSelection, rebinds
 * every row, then adds one to the shared count.
 */
package adapters;

import android.view.View;

public final class ReminderLongClickListener
        implements View.OnLongClickListener {

    public final ReminderAdapter adapter;
    public final ReminderAdapter.ReminderViewHolder holder;
    public final models.Reminder reminder;

    public ReminderLongClickListener
            (ReminderAdapter reminderAdapter,
             ReminderAdapter.ReminderViewHolder holder,
             models.Reminder reminder) {
        this.adapter = reminderAdapter;
        this.holder = holder;
        this.reminder = reminder;
    }

    public boolean onLongClick(View v) {

        ReminderAdapter.selectionMode=true;
        holder.rowLayout.setClickable(true);
        reminder.selected =true;
        holder.selectedRow.setVisibility(View.VISIBLE);
        holder.iconView.setVisibility(View.INVISIBLE);
        holder.checkedIcon.setVisibility(View.VISIBLE);
        adapter.activity.updateSelection(reminder.id,true);


        // Every row is rebound while selectionMode is true, so each row hides its overflow icon
        // and gets a ReminderSelectClickListener for later taps.
        adapter.notifyDataSetChanged();
        ReminderAdapter.selectedCount++;

        // Returning true consumes the long press, so no click follows it when the finger lifts.
        return true;
    }
}
