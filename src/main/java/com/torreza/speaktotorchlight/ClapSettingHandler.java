/*
 * Serves three callback interfaces from one target object, and each callback casts it to the type
 * it needs, so a handler built for one role throws ClassCastException if used in another.
 */
package com.torreza.speaktotorchlight;

import android.content.Intent;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.cynero.Utils.ClapDetectService;

import helper.PrefsHelper2;
import ib.SoundSelectListener;

import r5.d_2;

public final class ClapSettingHandler implements SoundSelectListener, s5.b_2.a_2, com.google.android.gms.tasks.OnSuccessListener {
    public final Object target;

    public ClapSettingHandler(Object obj) {
        target = obj;
    }

    @Override
    public final Object d() {
        return ((d_2) target).b();
    }

    @Override
    public final void onSuccess(Object obj) {
        // Hands the task's Boolean result to RemoteConfigManager together with the manager it
        // belongs to.
        RemoteConfigManager.a((RemoteConfigManager) target, (Boolean) obj);
    }

    @Override
    public final void onSelected(String option, int position) {
        ClapSettingActivity clapSettingActivity = (ClapSettingActivity) target;
        // Stops clap detection before changing the clap sound, then records the choice, highlights
        // its row and persists it under SET_CLAP.
        if (PrefsHelper2.isServiceRunning(ClapDetectService.class, clapSettingActivity)) {
            clapSettingActivity.stopService(new Intent(clapSettingActivity, ClapDetectService.class));
        }
        clapSettingActivity.selectedOption = option;
        clapSettingActivity.getAdapter().selectPosition(position);
        PrefsHelper2.putString(clapSettingActivity, "SET_CLAP", clapSettingActivity.selectedOption);
    }
}
