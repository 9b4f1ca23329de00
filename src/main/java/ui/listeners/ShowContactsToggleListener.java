/*
 * Writes the switch's new checked state to the app preferences under "show_contacts" each time it
 * changes; the activity serves only as the context for AppPreferences.from.
 */
package ui.listeners;

import android.widget.CompoundButton;

import common.AppPreferences;

import com.obroto.activity.SettingActivity;

public final class ShowContactsToggleListener
        implements CompoundButton.OnCheckedChangeListener {

    public final SettingActivity activity;

    public ShowContactsToggleListener(final SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton,
                                 boolean isChecked) {
        AppPreferences.from(this.activity).putBoolean("show_contacts", isChecked);
    }
}
