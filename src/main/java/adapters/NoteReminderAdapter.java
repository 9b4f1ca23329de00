/*
 * Binds reminders to rows inflated from raw_reminder_list. Each row shows a date header, time,
 * sound and vibrate state, and the detail of the note found by the reminder's noteId in a separate
 * notes list. The static selectionMode and selectedCount fields are shared with
 * NoteReminderLongClickListener and NoteReminderSelectClickListener. A long press turns the mode
 * on and selects a row, taps then toggle rows, and a count of zero turns the mode off. Each of
 * those listeners calls notifyDataSetChanged after changing the mode, so every row is rebound with
 * listeners for the new mode.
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
import com.galviro.ViewRemainderForNoteTabMainActivity;
import com.galviro.ViewRemainderTabMainActivity;

import models.Note;
import models.Reminder;
import hb.AppConfig;

import java.util.ArrayList;

public final class NoteReminderAdapter
        extends RecyclerView.Adapter<NoteReminderAdapter.NoteReminderViewHolder> {

    /**
     * Static, so every instance shares it, and the long-press and select listeners in this package
     * write it directly.
     */
    public static boolean selectionMode = false;
    /**
     * A long press or a selecting tap adds one, and a deselecting tap subtracts one.
     * NoteReminderSelectClickListener ends the mode when the count reaches zero.
     */
    public static int selectedCount = 0;

    public ViewRemainderForNoteTabMainActivity activity;
    public ArrayList<Reminder> reminders;
    /**
     * Used only to find each reminder's note detail. When several notes share an id, the first one
     * in list order wins.
     */
    public ArrayList<Note> notes;

    public NoteReminderAdapter(ViewRemainderForNoteTabMainActivity activity,
                               ArrayList<Reminder> reminders,
                               ArrayList<Note> notes) {
        this.activity = activity;
        this.reminders = reminders;
        this.notes = notes;
    }
    @Override
    public NoteReminderViewHolder onCreateViewHolder(ViewGroup parent,
                                                     int viewType) {
        LayoutInflater inflater = LayoutInflater.from(
                parent.getContext());
        View itemView = inflater.inflate(R.layout.raw_reminder_list,
                parent, false);
        return new NoteReminderViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NoteReminderViewHolder holder,
                                 final int position) {

        final Reminder  reminder = reminders.get(position);
        // time must contain "-"; for "12 Mar-10:30" the date is "12 Mar" and the time is
        // "10:30".
        String dateTimeParts[]=reminder.time.split("-");

        if (reminder.showHeader)
        {
            holder.dateText.setVisibility(View.VISIBLE);
            holder.dateText.setText(dateTimeParts[0]);
        }
        else
        {
            holder.dateText.setVisibility(View.GONE);
        }

        // Only soundStatus 1 counts as on. Any other value, such as 0 or 2, shows the disabled
        // sound icon instead.
        if (reminder.soundStatus==1)
        {
            holder.soundIcon.setVisibility(View.VISIBLE);
            holder.soundDisabledIcon.setVisibility(View.GONE);
        }else
        {
            holder.soundIcon.setVisibility(View.GONE);
            holder.soundDisabledIcon.setVisibility(View.VISIBLE);
        }
        // Same rule for vibrateStatus, but the off case hides the enabled icon with INVISIBLE,
        // keeping its space, where the sound icon uses GONE.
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
        // A reminder whose noteId matches no note shows a single space, the default that
        // noteDetailFromId returns.
        holder.noteText.setText(noteDetailFromId(reminder.noteId));

        // Both branches set all three views because holders are recycled. INVISIBLE keeps the
        // icon's space while the check icon takes its place.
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


        // In selection mode the row tap toggles selection; otherwise the row's tap listener is
        // cleared.
        if (selectionMode)
        {
            holder.overflowIcon.setVisibility(View.INVISIBLE);
            holder.rowLayout.setOnClickListener(new NoteReminderSelectClickListener(this,reminder,holder));
        }else
        {
            holder.rowLayout.setOnClickListener(null);
            // The icons are reset here, but selectedRow is not, so a reminder still flagged
            // selected keeps its highlighted background outside selection mode.
            holder.overflowIcon.setVisibility(View.VISIBLE);
            holder.iconView.setVisibility(View.VISIBLE);
            holder.checkedIcon.setVisibility(View.GONE);
            holder.overflowIcon.setOnClickListener(new NoteReminderOverflowClickListener(this,reminder));

        }
        // Set only outside the mode. Rows bound during the mode keep the long-press listener from
        // their earlier bind.
        if (!selectionMode)
        {
            holder.rowLayout.setOnLongClickListener(new NoteReminderLongClickListener(this,holder,reminder));
        }

    }

    @Override
    public int getItemCount() {
        reminders.size();

        return reminders.size();
    }

    /**
     * Linear scan over notes for each bound row. Returns the detail of the first note whose id
     * equals the argument, or " " when none matches. Example: id 7 with notes of ids 3 and 7
     * returns the second note's detail.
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
     * Looks up the row's views once and applies the selection background and theme tint. Both
     * colors come from static fields read at the time the holder is created.
     */
    public final class NoteReminderViewHolder
            extends RecyclerView.ViewHolder{

        public TextView dateText,timeText,noteText;
        public ImageView iconView,overflowIcon
                ,checkedIcon,soundIcon,vibrateIcon,soundDisabledIcon,vibrateDisabledIcon;
        public RelativeLayout rowLayout,selectedRow;

        public NoteReminderViewHolder(View itemView) {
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
