package ui.listeners;

import android.content.Intent;
import android.view.View;

import common.ContactsConfig;

import com.obroto.activity.MainActivity;
import com.obroto.activity.SettingActivity;

/**
 * Navigate to the main activity
 */
public final class SettingsToMainListener implements View.OnClickListener {

    public final SettingActivity activity;

    public SettingsToMainListener(final SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View view) {
        // Starts the main screen and clears ContactsConfig.listeningEnabled, then finishes so the settings
        // screen leaves the back stack.
        final Intent goToMainIntent =
                new Intent(this.activity, MainActivity.class);
        this.activity.startActivity(goToMainIntent);
        ContactsConfig.listeningEnabled = false;
        // NB: exit from here
        this.activity.finish();
    }
}
