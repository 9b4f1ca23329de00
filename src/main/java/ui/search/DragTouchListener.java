package ui.search;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.cynero.activity.SortActivity;

/**
 * Starts a drag on ACTION_DOWN and returns false so the touch still reaches the view.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final SortAdapter adapter;
    public final SortAdapter.ViewHolder holder;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Touching the handle starts a drag of its row, the way ItemTouchHelper.startDrag does
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The helper must be a SortActivity; any other DragStartListener throws
            // ClassCastException here.
            ItemTouchHelper itemTouchHelper = ((SortActivity) adapter.helper).itemTouchHelper;
            itemTouchHelper.startDrag(holder);
        }
        return false;
    }

    public DragTouchListener(SortAdapter adapter, SortAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
