/*
 * Deletes one history entry once the user confirms. It then reloads the whole list from the
 * history manager so the adapter and the select menu match storage.
 */
package app.listeners;

import android.content.DialogInterface;

import com.rennerio.activity.ActivityCalculatorHistory;

public final class DeleteEntryListener implements DialogInterface.OnClickListener {
    public final ActivityCalculatorHistory history;
    public final int position;

    public DeleteEntryListener(ActivityCalculatorHistory history, int position) {
        this.history = history;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // position is the index captured when the dialog was built, so it must still point at the
        // same row of historyItems.
        this.history.historyManager.deleteEntry(this.history.historyItems.get(this.position).id);
        this.history.historyItems.clear();
        this.history.historyItems.addAll(this.history.historyManager.getAllEntries());
        this.history.historyAdapter.notifyDataSetChanged();
        this.history.updateSelectMenuVisibility();
    }
}
