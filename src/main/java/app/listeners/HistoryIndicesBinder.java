/*
 * Handles taps and long presses on history rows the same way. It stores the row's position and,
 * outside selection mode, shows the options popup anchored on the row.
 */
package app.listeners;

import android.view.View;

import util.ExpressionEvaluator;

import calculator.HistoryBinder;

import com.rennerio.activity.ActivityCalculatorHistory;

public final class HistoryIndicesBinder implements HistoryBinder.Callback {
    public final ActivityCalculatorHistory history;
    /**
     * A one-element holder shared with HistoryIndicesHolder, which reads indices[0] to know which
     * entry the popup acts on.
     */
    public final int[] indices;

    public HistoryIndicesBinder(ActivityCalculatorHistory history, int[] indices) {
        this.history = history;
        this.indices = indices;
    }

    @Override
    public final void onClick(View view, int position) {
        onLongClick(view, position);
    }

    // Remembers the row for the popup's actions; in selection mode the checkboxes take the taps.
    @Override
    public final void onLongClick(View view, int position) {
        this.indices[0] = position;
        if (!ExpressionEvaluator.selectionMode) {
            this.history.optionsPopup.show(view);
        }
    }
}
