package adapters;

import popup.OptionsPopup;

/** The listener types of the history screen's popup.OptionsPopup. */
public final class HistoryListAdapter {
    /**
     * source tells apart several OptionsPopup instances that share one callback.
     */
    public interface ItemCallback {
        void onItemClick(OptionsPopup source, int position, int actionId);
    }

    public interface StateCallback {
        void onDismiss();
    }
}
