/*
 * Click handler that starts MainActivity from SettingActivity and then finishes the settings
 * screen.
 */
package ui;

import android.content.Intent;
import android.view.View;

import com.cynero.activity.MainActivity;
import com.cynero.activity.SettingActivity;

// Listener for Settings to Main Activity Navigation
public final class SettingsToMainClickListener implements View.OnClickListener {
    
    public final SettingActivity activity;
    
    public SettingsToMainClickListener(SettingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        // Because finish follows, pressing back in MainActivity does not return to this settings
        // screen.
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
