/*
 * Binds reminders to rows from raw_reminder_list for ViewRemainderTabMainActivity. Each row shows
 * a date header, time, sound and vibrate state, and the linked note's detail found by noteId.
 * Static selection fields are shared with ReminderLongClickListener and
 * ReminderSelectClickListener. A long press starts the mode, taps toggle rows and a count of zero
 * ends it, and each change is followed by notifyDataSetChanged so every row is rebound for the new
 * mode. getItemCount also tells the activity whether to show its empty view.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.globalcoporation.speaktotorchlight.R;
import com.galviro.ViewRemainderTabMainActivity;

import models.Note;
import models.Reminder;
import hb.AppConfig;

import java.util.ArrayList;

public final class ReminderAdapter
        extends RecyclerView.Adapter<ReminderAdapter.ReminderViewHolder> {

    /**
     * Static, so it is shared by every ReminderAdapter instance and written by the long-press and
     * select listeners.
     */
    public static boolean selectionMode = false;
    /**
     * A long press or a selecting tap adds one, and a deselecting tap subtracts one.
     * ReminderSelectClickListener ends the mode when the count reaches zero.
     */
    public static int selectedCount = 0;

    public ViewRemainderTabMainActivity activity;
    public ArrayList<Reminder> reminders;
    /**
     * Only searched for the detail text of each reminder's note. The first note with a matching id
     * wins.
     */
    public ArrayList<Note> notes;

    public ReminderAdapter(ViewRemainderTabMainActivity activity,
                           ArrayList<Reminder> reminders,
                           ArrayList<Note> notes) {
        this.activity = activity;
        this.reminders = reminders;
        this.notes = notes;
    }
    @Override
    public ReminderViewHolder onCreateViewHolder(ViewGroup parent,
                                                 int viewType) {
        LayoutInflater inflater = LayoutInflater.from(
                parent.getContext());
        View itemView = inflater.inflate(R.layout.raw_reminder_list,
                parent, false);
        return new ReminderViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ReminderViewHolder holder,
                                 final int position) {

        final Reminder  reminder = reminders.get(position);
        // time must contain "-"; dateTimeParts[0] is the date and dateTimeParts[1] the time.
        String dateTimeParts[]=reminder.time.split("-");

        // Only rows flagged showHeader show the date half, and other rows collapse it with GONE.
        if (reminder.showHeader)
        {
            holder.dateText.setVisibility(View.VISIBLE);
            holder.dateText.setText(dateTimeParts[0]);
        }
        else
        {
            holder.dateText.setVisibility(View.GONE);
        }

        // Only soundStatus 1 shows the sound icon. Any other value shows the disabled icon.
        if (reminder.soundStatus==1)
        {
            holder.soundIcon.setVisibility(View.VISIBLE);
            holder.soundDisabledIcon.setVisibility(View.GONE);
        }else
        {
            holder.soundIcon.setVisibility(View.GONE);
            holder.soundDisabledIcon.setVisibility(View.VISIBLE);
        }
        // Same rule for vibrateStatus, but here the enabled icon is hidden with INVISIBLE, so its
        // space stays reserved.
        if (reminder.vibrateStatus==1)
        {
            holder.vibrateIcon.setVisibility(View.VISIBLE);
            holder.vibrateDisabledIcon.setVisibility(View.GONE);
        }else
        {
            holder.vibrateIcon.setVisibility(View.INVISIBLE);
            holder.vibrateDisabledIcon.setVisibility(View.VISIBLE);
        }
        holder.timeText.setText(dateTimeParts[1]);
        // If no note has this noteId, the row shows the single space that noteDetailFromId returns
        // by default.
        holder.noteText.setText(noteDetailFromId(reminder.noteId));

        // Both branches set all three views because holders are recycled between reminders.
        if (reminder.selected)
        {
            holder.selectedRow.setVisibility(View.VISIBLE);
            holder.iconView.setVisibility(View.INVISIBLE);
            holder.checkedIcon.setVisibility(View.VISIBLE);


        }else
        {
            holder.selectedRow.setVisibility(View.GONE);
            holder.iconView.setVisibility(View.VISIBLE);
            holder.checkedIcon.setVisibility(View.GONE);
        }


        // Selection mode turns the row tap into a toggle; outside it the row's tap listener is
        // cleared.
        if (selectionMode)
        {
            holder.overflowIcon.setVisibility(View.INVISIBLE);
            holder.rowLayout.setOnClickListener(new ReminderSelectClickListener(this,reminder,holder));
        }else
        {
            holder.rowLayout.setOnClickListener(null);
            // Icons are reset here, but selectedRow is not, so a reminder still flagged selected
            // keeps its highlighted background outside the mode.
            holder.overflowIcon.setVisibility(View.VISIBLE);
            holder.iconView.setVisibility(View.VISIBLE);
            holder.checkedIcon.setVisibility(View.GONE);
            holder.overflowIcon.setOnClickListener(new ReminderOverflowClickListener(this,reminder));

        }
        // Set only outside the mode. A row bound during the mode keeps the long-press listener it
        // was given earlier.
        if (!selectionMode)
        {
            holder.rowLayout.setOnLongClickListener(new ReminderLongClickListener(this,holder,reminder));
        }

    }

    @Override
    public int getItemCount() {
        reminders.size();
        // RecyclerView queries the count during layout and updates, so the empty view follows the
        // list size. An empty list calls showEmptyView(true), and one or more reminders call it
        // with false.
        if(reminders.size()>0)
        {
            activity.showEmptyView(false);
        }
        else {
            activity.showEmptyView(true);
        }
        return reminders.size();
    }

    /**
     * Linear scan returning the detail of the first note whose id matches, or " " when none does.
     * Example: id 4 against notes with ids 1, 4 and 4 returns the detail of the first note with id
     * 4.
     */
    private String noteDetailFromId(int id)
    {
        String detail=" ";
        for (Note note:notes
             ) {

            if (note.id==id)
            {
                detail=note.detail;
                break;
            }

        }
        return detail;
    }
     /**
      * Looks up each view once per inflated row and tints it. The colors are read from static
      * fields when the holder is built.
      */
     public final class ReminderViewHolder
            extends RecyclerView.ViewHolder{

        public TextView dateText,timeText,noteText;
        public ImageView iconView,overflowIcon
                ,checkedIcon,soundIcon,vibrateIcon,soundDisabledIcon,vibrateDisabledIcon;
        public RelativeLayout rowLayout,selectedRow;

        public ReminderViewHolder(View itemView) {
            super(itemView);

            dateText = itemView.findViewById(R.id.tvDateReminderRAW);
            timeText=itemView.findViewById(R.id.tvReminderTimeDetailRaw);
            noteText=itemView.findViewById(R.id.tvReminderNoteDetailsRaw);


            iconView=itemView.findViewById(R.id.ivReminderIconRaw);
            checkedIcon=itemView.findViewById(R.id.ivReminderIconCheckedRaw);
            overflowIcon = itemView.findViewById(R.id.ivOverflowRemindersRaw);

            soundIcon=itemView.findViewById(R.id.ivSoundIconReminderRaw);
            vibrateIcon=itemView.findViewById(R.id.ivVibrateIconReminderRaw);
            soundDisabledIcon=itemView.findViewById(R.id.ivSoundIconReminderDisableRaw);
            rowLayout = itemView.findViewById(R.id.rlReminderRawFILE);
            vibrateDisabledIcon=itemView.findViewById(R.id.ivVibrateIconReminderDisableRaw);
            selectedRow = itemView.findViewById(R.id.rlReminderRawFILESELECTOR);

            selectedRow.setBackgroundColor(AppConfig.selectionColor);

            iconView.setColorFilter(ViewRemainderTabMainActivity.themeColor);
            checkedIcon.setColorFilter(ViewRemainderTabMainActivity.themeColor);
            overflowIcon.setColorFilter(ViewRemainderTabMainActivity.themeColor);

            soundIcon.setColorFilter(ViewRemainderTabMainActivity.themeColor);
            vibrateIcon.setColorFilter(ViewRemainderTabMainActivity.themeColor);
            vibrateDisabledIcon=itemView.findViewById(R.id.ivVibrateIconReminderDisableRaw);

        }
    }

}
