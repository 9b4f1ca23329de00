/*
 * Deletes every history entry whose position is in selectedPositions, then reloads the list from
 * storage. It also hides the clear, share and select-all menu items and leaves selection mode.
 */
package app.listeners;

import android.content.DialogInterface;

import util.ExpressionEvaluator;

import com.rennerio.activity.ActivityCalculatorHistory;

public final class DeleteSelectedListener implements DialogInterface.OnClickListener {
    public final ActivityCalculatorHistory history;

    public DeleteSelectedListener(ActivityCalculatorHistory history) {
        this.history = history;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Positions are stored as strings and all refer to the list as it was before any deletion.
        // historyItems is reloaded only after the loop, so every index stays valid while deleting.
        for (int i = 0; i < this.history.selectedPositions.size(); ++i) {
            int position = Integer.parseInt(this.history.selectedPositions.get(i));
            this.history.historyManager.deleteEntry(this.history.historyItems.get(position).id);
        }
        this.history.historyItems.clear();
        this.history.historyItems.addAll(this.history.historyManager.getAllEntries());
        this.history.clearMenuItem.setVisible(false);
        this.history.shareMenuItem.setVisible(false);
        this.history.selectAllMenuItem.setVisible(false);
        // Clearing this shared flag ends selection mode for other code that reads it, such as
        // HistoryIndicesBinder.
        ExpressionEvaluator.selectionMode = false;
        this.history.historyAdapter.notifyDataSetChanged();
        this.history.updateSelectMenuVisibility();
    }
}
