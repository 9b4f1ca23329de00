/*
 * Writes the switch's new checked state to the app preferences under "auto_start" each time it
 * changes; the activity serves only as the context for AppPreferences.from.
 */
package ui.listeners;

import android.widget.CompoundButton;

import common.AppPreferences;

import com.obroto.activity.SettingActivity;

public final class AutoStartToggleListener
        implements CompoundButton.OnCheckedChangeListener {

    public final SettingActivity activity;

    public AutoStartToggleListener(final SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton,
                                 boolean isChecked) {
        AppPreferences.from(this.activity).putBoolean("auto_start", isChecked);
    }
}
