package app.data;

import android.content.Context;
import android.view.View;

/**
 * A view that shows a DataController's data and redraws when it changes.
 */
public class DataView extends View implements DataController.Host {
    public DataView(Context context) {
        super(context);
    }

    /**
     * invalidate() only schedules a redraw; onDraw runs later on the UI thread.
     */
    public void refreshData() {
        invalidate();
    }
}
