/*
 * Saves the checkbox state as the "quick_start" preference and enables or disables the activity's
 * quickStartApps view to match.
 */
package ui;

import android.widget.CompoundButton;

import com.cynero.activity.SettingActivity;

import data.PrefsHelper;

// Listener for Quick Start Checkbox
public final class QuickStartCheckListener implements CompoundButton.OnCheckedChangeListener {
    
    public final SettingActivity activity;
    
    
    public QuickStartCheckListener(SettingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Both branches do the same two steps with opposite values, so the view's enabled state
        // always follows the stored flag.
        if (isChecked) {
            PrefsHelper.getInstance(activity).putBoolean("quick_start", true);
            activity.quickStartApps.setEnabled(true);
        } else {
            PrefsHelper.getInstance(activity).putBoolean("quick_start", false);
            activity.quickStartApps.setEnabled(false);
        }
    }
}
