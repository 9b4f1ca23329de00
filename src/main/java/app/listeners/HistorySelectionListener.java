/*
 * Keeps the history screen's selectedPositions in step with checkbox changes, storing each
 * position as its decimal string.
 */
package app.listeners;

import com.rennerio.activity.ActivityCalculatorHistory;

import selection.SelectionChangeListener;

public final class HistorySelectionListener implements SelectionChangeListener {
    public final ActivityCalculatorHistory history;

    public HistorySelectionListener(ActivityCalculatorHistory history) {
        this.history = history;
    }

    @Override
    public final void onSelectionChanged(boolean selected, int position) {
        if (selected) {
            // The contains checks keep each position at most once, and a null list is left alone;
            // e.g. selecting row 3 twice adds "3" only once.
            if (this.history.selectedPositions != null && !this.history.selectedPositions.contains(position + "")) {
                this.history.selectedPositions.add(position + "");
            }
        } else if (this.history.selectedPositions != null && this.history.selectedPositions.contains(position + "")) {
            this.history.selectedPositions.remove(position + "");
        }
    }
}
