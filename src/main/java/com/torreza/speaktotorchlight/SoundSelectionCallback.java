package com.torreza.speaktotorchlight;

import android.content.Intent;

import com.cynero.Utils.ClapDetectService;

import helper.PrefsHelper2;
import ib.SoundSelectListener;

/** A duration row of Setting_Sound was picked: keep it and mark the row (Done saves it). */
public final class SoundSelectionCallback implements SoundSelectListener {
    public final Setting_Sound activity;

    public SoundSelectionCallback(Setting_Sound activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(String option, int position) {
        if (PrefsHelper2.isServiceRunning(ClapDetectService.class, activity)) {
            activity.stopService(new Intent(activity, ClapDetectService.class));
        }
        activity.selectedDuration = option;
        activity.getAdapter().selectPosition(position);
    }
}
