/*
 * Drives a reorder-and-toggle list over the shared static MyApplication.appList. Each row shows an
 * app's name and icon, a checkbox for its status, and a drag handle. Toggling the checkbox goes
 * through SortCheckListener, which updates the status and the display flag in AppsDatabase.
 * Touching the handle starts a drag through the helper's ItemTouchHelper. Moves reported through
 * ItemTouchAdapter land in onRowMoved, which swaps two entries and rewrites every row's priority.
 */
package ui.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.db.AppsDatabase;

import com.torreza.speaktotorchlight.MyApplication;
import com.globalcoporation.speaktotorchlight.R;

import java.util.Collections;

import drag.DragStartListener;
import drag.ItemMoveCallback;
import model.AppInfo;

public final class SortAdapter extends RecyclerView.Adapter implements ItemMoveCallback.ItemTouchAdapter {
    public DragStartListener helper;
    public Context context;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        AppInfo info = MyApplication.appList.get(position);
        holder.name.setText(MyApplication.appList.get(position).name);
        holder.icon.setImageDrawable(MyApplication.appList.get(position).icon);
        CompoundButton checkBox;
        boolean checked;
        // A status of 0 shows the box unchecked, and any other value shows it checked.
        if (info.status == 0) {
            checkBox = holder.checkBox;
            checked = false;
        } else {
            checkBox = holder.checkBox;
            checked = true;
        }
        // A recycled holder still carries the listener of the row it showed before
        holder.checkBox.setOnCheckedChangeListener(null);
        // With the old listener detached, setting the state here cannot write a status or database
        // change for the app this row held before.
        checkBox.setChecked(checked);
        // The checkbox listener reads the holder's current position, so a row moved since binding
        // still writes its own app.
        holder.checkBox.setOnCheckedChangeListener(new SortCheckListener(this, holder, position));
        // The handle's listener starts a drag only on touch-down, so a row is dragged only through
        // its handle.
        holder.handle.setOnTouchListener(new DragTouchListener(this, holder));
    }

    /** A dragged row swaps with its neighbour, and the new order is saved as the rows' priorities. */
    @Override
    public final void onRowMoved(int fromPosition, int toPosition) {
        // Collections.swap exchanges just these two entries. For example, from 0 and to 1 on [A,
        // B, C] gives [B, A, C].
        Collections.swap(MyApplication.appList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        AppsDatabase database = new AppsDatabase(context);
        database.open();
        // Each row's priority is rewritten to its index. After that swap, B gets 0, A gets 1 and C
        // gets 2, so a list of N apps costs N writes per move.
        for (int i = 0; i < MyApplication.appList.size(); i++) {
            database.setPriority(MyApplication.appList.get(i).id, i);
        }
        database.close();
    }

    public SortAdapter(DragStartListener helper, Context context) {
        this.helper = helper;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // The row count follows the static list, not a copy held by the adapter.
        return MyApplication.appList.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sorting_items, parent, false);
        return new ViewHolder(view);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView icon;
        public CheckBox checkBox;
        public View rootView;
        public ImageView handle;

        public ViewHolder(View view) {
            super(view);
            this.rootView = view;
            this.name = view.findViewById(R.id.tvAppName);
            this.handle = view.findViewById(R.id.ivHandleView);
            this.icon = view.findViewById(R.id.ivAppIcon);
            this.checkBox = view.findViewById(R.id.cbIsDisplay);
        }
    }
}
