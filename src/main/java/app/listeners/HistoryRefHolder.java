package app.listeners;

import adapters.HistoryListAdapter;

import com.rennerio.activity.ActivityCalculatorHistory;

/**
 * Carries only the history screen reference; the popup closing changes nothing.
 */
public final class HistoryRefHolder implements HistoryListAdapter.StateCallback {
    public final ActivityCalculatorHistory history;

    public HistoryRefHolder(ActivityCalculatorHistory history) {
        this.history = history;
    }

    @Override
    public final void onDismiss() {
    }
}
