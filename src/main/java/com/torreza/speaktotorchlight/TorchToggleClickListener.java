/*
 * Kind 0 selects Portuguese on the language screen; any other kind starts or stops the flash test
 * on the torch timing screen and restyles its controls to match.
 */
package com.torreza.speaktotorchlight;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.view.View;

import com.globalcoporation.speaktotorchlight.R;
import com.cynero.Utils.ClapDetectService;
import com.cynero.Utils.FlashlightService;

import helper.PrefsHelper2;

public final class TorchToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity target;

    public TorchToggleClickListener(AppCompatActivity base, int i) {
        kind = i;
        target = base;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            ((LanguageActivity) target).selectPortuguese();
            return;
        }
        TourchSekbarActivity activity = (TourchSekbarActivity) target;
        // Clap detection is stopped on every test click, whether the test is starting or stopping,
        // so detection stays off while the timing screen is in use.
        if (PrefsHelper2.isServiceRunning(ClapDetectService.class, activity)) {
            activity.stopService(new Intent(activity, ClapDetectService.class));
        }
        // Toggles the test flashing and locks the seekbars while it runs
        if (PrefsHelper2.isServiceRunning(FlashlightService.class, activity)) {
            activity.stopService(new Intent(activity, FlashlightService.class));
            activity.lightOnSeekBar.setEnabled(true);
            activity.lightOffSeekBar.setEnabled(true);
            activity.testText.setText(activity.getString(R.string.test));
            activity.testText.setTextColor(activity.getResources().getColor(R.color.black));
            activity.testText.setBackground(activity.getDrawable(R.drawable.active_box_sound_color));
        } else {
            activity.startService(new Intent(activity, FlashlightService.class));
            activity.lightOnSeekBar.setEnabled(false);
            activity.lightOffSeekBar.setEnabled(false);
            activity.testText.setText(activity.getString(R.string.stop));
            activity.testText.setBackground(activity.getDrawable(R.drawable.active_box_sound));
            activity.testText.setTextColor(activity.getResources().getColor(R.color.sound_color));
        }
    }
}
