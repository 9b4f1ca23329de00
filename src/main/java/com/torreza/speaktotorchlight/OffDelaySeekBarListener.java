package com.torreza.speaktotorchlight;

import android.widget.SeekBar;

import helper.PrefsHelper2;

/** The off-delay seek bar of TourchSekbarActivity: keeps the delay (ms), saves it and shows it as "0.2s". */
public final class OffDelaySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final TourchSekbarActivity activity;

    public OffDelaySeekBarListener(TourchSekbarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.offProgress = progress;
        activity.offDemo = progress;
        PrefsHelper2.putInt(activity, "off_demo", progress);
        activity.offValueText.setText(String.format("%.1f", progress / 1000.0f) + "s");
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
