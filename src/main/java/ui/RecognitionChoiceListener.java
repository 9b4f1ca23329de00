/*
 * Saves the checkbox's new state straight into the "recognition_choice" boolean preference each
 * time it changes.
 */
package ui;

import android.widget.CompoundButton;

import com.cynero.activity.SettingActivity;

import data.PrefsHelper;

// Listener for Recognition Choice Checkbox
public final class RecognitionChoiceListener implements CompoundButton.OnCheckedChangeListener {
    
    public final SettingActivity activity;
    
    public RecognitionChoiceListener(SettingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // No view is updated here; the saved value is the only effect.
        PrefsHelper.getInstance(activity).putBoolean("recognition_choice", isChecked);
    }
}
