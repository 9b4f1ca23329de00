package soundlist;

import android.view.View;

import ib.SoundSelectListener;

/**
 * Forwards a tap on a sensitivity row to the adapter's listener, with that row's text and
 * position. It does not change the checked row itself, and the tap is ignored while the listener
 * is null.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final SensitivityAdapter.SensitivityViewHolder holder;
    public final int position;

    public PositionClickListener(SensitivityAdapter.SensitivityViewHolder sensitivityViewHolder, int i) {
        this.holder = sensitivityViewHolder;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SensitivityAdapter.SensitivityViewHolder sensitivityViewHolder = this.holder;
        int i = this.position;
        SoundSelectListener soundSelectListener = sensitivityViewHolder.adapter.listener;
        if (soundSelectListener != null) {
            soundSelectListener.onSelected(sensitivityViewHolder.adapter.items.get(i), i);
        }
    }
}
