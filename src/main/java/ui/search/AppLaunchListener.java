/*
 * Handles a tap on an AppAdapter row by starting voice search with the adapter's context, the
 * captured position and the name of the item at that position.
 */
package ui.search;

import android.view.View;

import core.VoiceSearchHelper;

public final class AppLaunchListener implements View.OnClickListener {
    public final AppAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        VoiceSearchHelper.startVoiceSearch(adapter.context, position, adapter.items.get(position).name);
    }

    public AppLaunchListener(AppAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
