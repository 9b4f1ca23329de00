/*
 * Saves a row's checkbox change. It sets the status on the matching shared MyApplication.appList
 * entry and writes the same 1 or 0 through AppsDatabase.setDisplay for that entry's id.
 */
package ui.search;

import android.widget.CompoundButton;

import app.db.AppsDatabase;

import com.torreza.speaktotorchlight.MyApplication;

import java.util.ArrayList;

import model.AppInfo;

public final class SortCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SortAdapter adapter;
    public final SortAdapter.ViewHolder holder;
    public final int position;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        AppsDatabase database = new AppsDatabase(this.adapter.context);
        // button.isChecked() and the isChecked argument describe the same new state, so in both
        // branches checked means 1 and unchecked means 0.
        if (button.isChecked()) {
            // Both the in-memory update and the database write use the holder's current position.
            MyApplication.appList.get(holder.getAdapterPosition()).status = 1;
        } else {
            MyApplication.appList.get(holder.getAdapterPosition()).status = 0;
        }
        // The database is opened just around this single write and closed right after it.
        database.open();
        ArrayList<AppInfo> appList = MyApplication.appList;
        if (isChecked) {
            database.setDisplay(appList.get(holder.getAdapterPosition()).id, 1);
        } else {
            database.setDisplay(appList.get(holder.getAdapterPosition()).id, 0);
        }
        database.close();
    }

    public SortCheckListener(SortAdapter adapter, SortAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
}
