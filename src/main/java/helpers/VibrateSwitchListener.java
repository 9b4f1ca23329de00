package helpers;

import android.widget.CompoundButton;

import com.ralrolix.SettingsActivity;

/** The vibrate switch: saves whether a shake toggle vibrates. */
public final class VibrateSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public VibrateSwitchListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Writes prf_check_switch, the key TorchToggler reads, which treats an unsaved value as
        // true.
        activity.prefsManager.putBoolean("prf_check_switch", isChecked);
    }
}
