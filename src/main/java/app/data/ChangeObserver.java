/*
 * Forwards each data-set change notification to its owning DataView, which reloads through
 * refreshData.
 */
package app.data;

import android.database.DataSetObserver;

public final class ChangeObserver extends DataSetObserver {
    public final DataView owner;

    public ChangeObserver(DataView owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged() {
        this.owner.refreshData();
    }
}
