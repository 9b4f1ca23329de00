package calculator;

import android.view.View;

/** Holds the callback through which util.RecyclerTouchListener reports taps on list rows. */
public final class HistoryBinder {
    /**
     * Both methods receive the tapped row's view and its position.
     */
    public interface Callback {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }
}
