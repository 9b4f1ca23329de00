package app.listeners;

import adapters.HistoryListAdapter;

import com.rennerio.activity.ActivityCalculatorHistory;

/**
 * Holds the history screen and an index array; the array is shared with the caller, not copied.
 */
public final class HistoryIndicesHolder implements HistoryListAdapter.ItemCallback {
    public final ActivityCalculatorHistory history;
    public final int[] indices;

    public HistoryIndicesHolder(ActivityCalculatorHistory history, int[] indices) {
        this.history = history;
        this.indices = indices;
    }
}
