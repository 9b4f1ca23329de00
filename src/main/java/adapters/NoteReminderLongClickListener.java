/*
 * Starts NoteReminderAdapter's selection mode on a long press. It flags the pressed reminder
 * selected, shows its selected look at once, reports the id to the activity through
 * updateSelection, rebinds all rows, then adds one to the shared count.
 */
package adapters;

import android.view.View;

public final class NoteReminderLongClickListener
        implements View.OnLongClickListener {

    public final NoteReminderAdapter adapter;
    public final NoteReminderAdapter.NoteReminderViewHolder holder;
    public final models.Reminder reminder;

    public NoteReminderLongClickListener(NoteReminderAdapter reminderAdapter,
                                         NoteReminderAdapter.NoteReminderViewHolder holder,
                                         models.Reminder reminder) {
        this.adapter = reminderAdapter;
        this.holder = holder;
        this.reminder = reminder;
    }

    public boolean onLongClick(View v) {

        NoteReminderAdapter.selectionMode=true;
        holder.rowLayout.setClickable(true);
        reminder.selected =true;
        holder.selectedRow.setVisibility(View.VISIBLE);
        holder.iconView.setVisibility(View.INVISIBLE);
        holder.checkedIcon.setVisibility(View.VISIBLE);
        adapter.activity.updateSelection(reminder.id,true);


        // With selectionMode now true, each rebound row hides its overflow icon and gets a
        // NoteReminderSelectClickListener. Later taps then toggle rows instead of using the normal
        // actions.
        adapter.notifyDataSetChanged();
        NoteReminderAdapter.selectedCount++;

        // Returning true consumes the long press, so no click follows it when the finger lifts.
        return true;
    }
}
