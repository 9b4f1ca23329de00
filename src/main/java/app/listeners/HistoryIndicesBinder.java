package app.listeners;

import calculator.HistoryBinder;

import com.rennerio.activity.ActivityCalculatorHistory;

/**
 * Holds the history screen and an index array; the array is kept by reference, not copied.
 */
public final class HistoryIndicesBinder implements HistoryBinder.Callback {
    public final ActivityCalculatorHistory history;
    public final int[] indices;

    public HistoryIndicesBinder(ActivityCalculatorHistory history, int[] indices) {
        this.history = history;
        this.indices = indices;
    }
}
