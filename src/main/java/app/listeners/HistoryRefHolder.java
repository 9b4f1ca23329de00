package app.listeners;

import adapters.HistoryListAdapter;

import com.rennerio.activity.ActivityCalculatorHistory;

/**
 * Carries only the history screen reference and declares no callback methods here.
 */
public final class HistoryRefHolder implements HistoryListAdapter.StateCallback {
    public final ActivityCalculatorHistory history;

    public HistoryRefHolder(ActivityCalculatorHistory history) {
        this.history = history;
    }
}
