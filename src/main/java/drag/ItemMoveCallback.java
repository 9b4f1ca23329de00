package drag;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Touch callback of the sort list: rows are dragged up and down from their handle and never swiped. */
public class ItemMoveCallback extends ItemTouchHelper.Callback {
    public final ItemTouchAdapter adapter;
    public final DragStartListener listener;

    public ItemMoveCallback(ItemTouchAdapter adapter, DragStartListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Long press does nothing; a drag starts only from the handle.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Up and down only; no swipe directions.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        // Called for each step of the drag; the adapter must reorder its data and notify.
        adapter.onRowMoved(from.getAdapterPosition(), to.getAdapterPosition());
        // true tells ItemTouchHelper the move was taken, so it keeps tracking.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    public interface ItemTouchAdapter {
        void onRowMoved(int fromPosition, int toPosition);
    }
}
