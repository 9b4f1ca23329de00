/*
 * Dialog item handler that takes the digits from the chosen entry, stores them as an int under
 * "call_after" with a synchronous commit, then dismisses the dialog.
 */
package ui.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import common.AppPreferences;

import com.obroto.activity.SettingActivity;

public final class CallAfterListener implements DialogInterface.OnClickListener {

    public final CharSequence[] items;
    public final SettingActivity activity;

    public CallAfterListener(final SettingActivity settingActivity,
                             final CharSequence[] items) {
        this.activity = settingActivity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // keep only the digits of the chosen entry
        String seconds = this.items[which].toString().replaceAll("\\D+", "");
        AppPreferences settingsStore = AppPreferences.from(this.activity);
        // For example "15 sec" becomes "15" and stores 15; an entry with no digits leaves "" and
        // parseInt throws NumberFormatException.
        int callAfter = Integer.parseInt(seconds);
        SharedPreferences.Editor editor = settingsStore.prefs.edit();
        editor.putInt("call_after", callAfter);
        editor.commit();
        dialog.dismiss();
    }
}
