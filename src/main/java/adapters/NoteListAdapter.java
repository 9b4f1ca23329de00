/*
 * Binds a list of Note objects to RecyclerView rows inflated from raw_notes_list. Each row shows
 * the note's date header, category, time, detail and selected look. The static selectionMode and
 * selectedCount fields are shared by every instance. onBindViewHolder reads selectionMode to pick
 * the row listeners, so a change of mode reaches a row only when that row is bound again. The
 * adapter reads the caller's list directly, so later edits to it show after a notify call.
 */
package adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.globalcoporation.speaktotorchlight.R;
import com.galviro.ViewNoteTabMainActivity;

import models.Note;
import hb.AppConfig;

import java.util.ArrayList;

public final class NoteListAdapter
        extends RecyclerView.Adapter<NoteListAdapter.NoteViewHolder> {

    /**
     * Static, so every NoteListAdapter instance shares one flag that outlives any single list.
     * onBindViewHolder reads it to choose between the select-tap listener and the normal tap,
     * overflow and long-press listeners.
     */
    public static boolean selectionMode = false;
    /**
     * Static and shared by all instances, and never written in this class. Each listener created
     * below gets this adapter, so it can reach the shared fields.
     */
    public static int selectedCount = 0;

    /**
     * Held by reference, not copied, so getItemCount and onBindViewHolder always see the caller's
     * current list.
     */
    public ArrayList<Note> notes;
    /**
     * Supplies the no_category string when rows are bound, and stays reachable by the listeners
     * through this public field.
     */
    public ViewNoteTabMainActivity activity;

    public NoteListAdapter(ViewNoteTabMainActivity activity, ArrayList<Note> notes)
    {
        this.activity = activity;
        this.notes = notes;
        // the copy is not kept
        new ArrayList<Note>().addAll(notes);
    }
    @Override
    public NoteViewHolder onCreateViewHolder(ViewGroup parent,
                                             int viewType) {
        LayoutInflater inflater = LayoutInflater.from(
                parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // lets the row root's layout params be resolved against it.
        View itemView = inflater.inflate(R.layout.raw_notes_list, parent, false);
        return new NoteViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        Log.i("SIZEEEEEEEEEEE", "SIZE ADAPTER:->:" + notes.size());
        return notes.size();
    }

    @Override
    public void onBindViewHolder(NoteViewHolder holder, final int position) {

        // date must hold at least one "-", since both halves are read below; a value without
        // it throws on dateTimeParts[1].
        final Note note = notes.get(position);

        // Example: "12 Mar-10:30" gives dateTimeParts[0] "12 Mar" for the date and dateTimeParts[1] "10:30" for the
        // time.
        String dateTimeParts[]=note.date.split("-");

        // Only rows flagged showHeader display the date half of the split. Other rows use GONE, so
        // the header takes no space.
        if (note.showHeader)
        {
            holder.dateText.setVisibility(View.VISIBLE);
            holder.dateText.setText(dateTimeParts[0]);
        }
        else
        {
            holder.dateText.setVisibility(View.GONE);
        }

        // Compared ignoring case, so any casing of the no_category text hides the category. Its
        // text is also cleared so a recycled row carries no stale value. A null category throws
        // here.
        if(note.category.equalsIgnoreCase(activity.getResources().getString(R.string.no_category)))
        {
            holder.categoryText.setVisibility(View.GONE);
            holder.categoryText.setText("");
        }
        else
        {
            holder.categoryText.setVisibility(View.VISIBLE);
            holder.categoryText.setText(note.category);
        }
        holder.timeText.setText(dateTimeParts[1]);
        holder.detailText.setText(note.detail);

        // Rows are recycled, so both branches set all three views. INVISIBLE keeps the note icon's
        // space, so swapping in the check icon does not shift the row.
        if (note.selected)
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


        // The else branch hides selectedRow and resets the icons, undoing the selected look set
        // above. So a selected note only looks selected while selectionMode is on.
        if (selectionMode)
        {

            holder.overflowIcon.setVisibility(View.INVISIBLE);
            holder.rowLayout.setOnClickListener(new NoteSelectClickListener(this,note,holder));

        }else
        {

            holder.selectedRow.setVisibility(View.GONE);
            holder.overflowIcon.setVisibility(View.VISIBLE);
            holder.iconView.setVisibility(View.VISIBLE);
            holder.checkedIcon.setVisibility(View.GONE);
            holder.overflowIcon.setOnClickListener(new NoteOverflowClickListener(this,note));
            holder.rowLayout.setOnClickListener(new NoteClickListener(this,note));

        }

        // Set only outside selection mode. A row bound while the mode is on keeps whichever
        // long-press listener an earlier bind gave it.
        if (!selectionMode)
        {
            holder.rowLayout.setOnLongClickListener(new NoteLongClickListener(this,note,holder));
        }


    }

    /**
     * Looks up the row's views once per inflated row and tints them. The colors come from static
     * fields read when the holder is created, so existing holders keep the tint they were made
     * with.
     */
    public final class NoteViewHolder
            extends RecyclerView.ViewHolder {

        public TextView detailText,dateText,timeText,categoryText;
        public ImageView iconView,overflowIcon,checkedIcon;
        public RelativeLayout rowLayout,selectedRow;

        public NoteViewHolder(View itemView) {
            super(itemView);

            detailText = itemView.findViewById(R.id.tvNoteDetailRaw);
            dateText=itemView.findViewById(R.id.tvDateNotesRAW);
            timeText=itemView.findViewById(R.id.tvTimeNotesRAW);
            categoryText=itemView.findViewById(R.id.tvNotesCategoryRAW);

            iconView = itemView.findViewById(R.id.ivNoteIconRaw);
            overflowIcon =
                    itemView.findViewById(R.id.ivOverflowNotesRaw);
            rowLayout = itemView.findViewById(R.id.rlNoteRawFILE);
            checkedIcon = itemView.findViewById(R.id.ivNoteIconCheckedRaw);
            selectedRow = itemView.findViewById(R.id.rlNoteRawFILESELECTED);
            selectedRow.setBackgroundColor(AppConfig.selectionColor);
            checkedIcon.setColorFilter(ViewNoteTabMainActivity.themeColor);
            iconView.setColorFilter(ViewNoteTabMainActivity.themeColor);
            overflowIcon.setColorFilter(ViewNoteTabMainActivity.themeColor);


        }
    }



}
