package ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.cynero.activity.SettingActivity;

import core.VoiceSearchHelper;

import model.AppInfo;
import data.PrefsHelper;

// Listener for Quick Start App Selection Dialog
public final class QuickStartAppDialogListener implements DialogInterface.OnClickListener {
    
    public final SettingActivity activity;
    
    public QuickStartAppDialogListener(SettingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PrefsHelper prefs = PrefsHelper.getInstance(activity);
        // which must index into VoiceSearchHelper.appList, so the dialog items must come in
        // the same order as that list.
        String appName = ((AppInfo) VoiceSearchHelper.appList.get(which)).name;
        SharedPreferences.Editor editor = prefs.preferences.edit();
        editor.putString("quick_start_app", appName);
        // commit writes synchronously before the label is updated.
        editor.commit();
        activity.quickStartApps.setText(
            "Quick Search " + ((AppInfo) VoiceSearchHelper.appList.get(which)).name
        );
    }
}
