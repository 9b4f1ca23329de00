/*
 * Acts on a choice from a history row's options popup. It uses indices[0], written by
 * HistoryIndicesBinder, rather than the position argument. Sharing sends a plain-text intent
 * through a chooser, with the entry's date, detail and answer each after its caption. Deleting
 * shows a yes/no dialog, and its yes button runs DeleteEntryListener for that index.
 */
package app.listeners;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.globalcoporation.speaktotorchlight.R;

import model.HistoryItem;
import popup.OptionsPopup;

import adapters.HistoryListAdapter;

import com.rennerio.activity.ActivityCalculatorHistory;

public final class HistoryIndicesHolder implements HistoryListAdapter.ItemCallback {
    public final ActivityCalculatorHistory history;
    public final int[] indices;

    public HistoryIndicesHolder(ActivityCalculatorHistory history, int[] indices) {
        this.history = history;
        this.indices = indices;
    }

    // actionId 2 shares the entry the popup was opened on, 1 asks before deleting it.
    @Override
    public final void onItemClick(OptionsPopup source, int position, int actionId) {
        // The item is fetched before actionId is checked, so every action needs indices[0] to be a
        // valid list index.
        HistoryItem item = this.history.historyItems.get(this.indices[0]);
        if (actionId == 2) {
            Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, this.history.getString(R.string.date_caption) + item.date + "\n"
                    + this.history.getString(R.string.detail_caption) + item.detail + "\n"
                    + this.history.getString(R.string.ans_caption) + item.answer);
            this.history.startActivity(Intent.createChooser(share, this.history.getString(R.string.share_dialog_title)));
        } else if (actionId == 1) {
            // The index is copied into the listener now, so tapping another row later does not
            // change which entry gets deleted.
            new AlertDialog.Builder(this.history).setTitle(R.string.action_delete).setMessage(R.string.clear_history_msg)
                    .setPositiveButton(R.string.yes, new DeleteEntryListener(this.history, this.indices[0]))
                    .setNegativeButton(R.string.no, new CancelDialogListener()).show();
        }
    }
}
