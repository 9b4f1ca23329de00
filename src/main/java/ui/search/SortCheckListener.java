package ui.search;

import android.widget.CompoundButton;

import app.db.AppsDatabase;

import com.torreza.speaktotorchlight.MyApplication;

import java.util.ArrayList;

import model.AppInfo;

/**
 * Keeps the display flag in memory and in the database in step with the checkbox.
 */
public final class SortCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SortAdapter adapter;
    public final SortAdapter.ViewHolder holder;
    public final int position;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        AppsDatabase database = new AppsDatabase(this.adapter.context);
        if (button.isChecked()) {
            // The in-memory update uses the holder's current adapter position, but the database
            // write uses the bind-time position; after a drag these can differ.
            MyApplication.appList.get(holder.getAdapterPosition()).display = 1;
        } else {
            MyApplication.appList.get(holder.getAdapterPosition()).display = 0;
        }
        // The database is opened and closed on each change.
        database.open();
        ArrayList<AppInfo> appList = MyApplication.appList;
        if (isChecked) {
            database.setDisplay(appList.get(position).id, 1);
        } else {
            database.setDisplay(appList.get(position).id, 0);
        }
        database.close();
    }

    public SortCheckListener(SortAdapter adapter, SortAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
}
