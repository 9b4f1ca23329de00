package com.torreza.speaktotorchlight;

import android.widget.SeekBar;

import helper.PrefsHelper2;

/** The on-delay seek bar of TourchSekbarActivity: keeps the delay (ms), saves it and shows it as "0.2s". */
public final class TorchDelaySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final TourchSekbarActivity activity;

    public TorchDelaySeekBarListener(TourchSekbarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.onProgress = progress;
        activity.onDemo = progress;
        // Saved on every change, also when set from code, not only on release.
        PrefsHelper2.putInt(activity, "on_demo", progress);
        // Progress is in ms, shown with one decimal in the default locale: 1500 reads "1.5s".
        activity.onValueText.setText(String.format("%.1f", progress / 1000.0f) + "s");
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
