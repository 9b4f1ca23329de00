package ui.search;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cynero.activity.SortActivity;

import drag.DragStartListener;

/**
 * Starts a drag on ACTION_DOWN (0) and returns false so the touch still reaches the view.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final SortAdapter adapter;
    public final SortAdapter.ViewHolder holder;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Touching the handle starts a drag of its row, the way ItemTouchHelper.startDrag does
        if (event.getAction() == 0) {
            DragStartListener helper = this.adapter.helper;
            RecyclerView.ViewHolder holder = this.holder;
            // The helper must be a SortActivity; any other DragStartListener throws
            // ClassCastException here.
            ItemTouchHelper itemTouchHelper = ((SortActivity) helper).itemTouchHelper;
            itemTouchHelper.m.b(itemTouchHelper.q);
            // A drag only starts when the row still belongs to the RecyclerView that this helper
            // controls; otherwise it is only logged.
            if (holder.itemView.getParent() != itemTouchHelper.q) {
                Log.e("ItemTouchHelper",
                        "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
            } else {
                VelocityTracker tracker = itemTouchHelper.s;
                if (tracker != null) {
                    // The old tracker is recycled before a new one is obtained, so it is not
                    // leaked.
                    tracker.recycle();
                }
                itemTouchHelper.s = VelocityTracker.obtain();
                itemTouchHelper.i = 0.0F;
                itemTouchHelper.h = 0.0F;
                // 2 is ItemTouchHelper.ACTION_STATE_DRAG.
                itemTouchHelper.l(holder, 2);
            }
        }
        return false;
    }

    public DragTouchListener(SortAdapter adapter, SortAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
