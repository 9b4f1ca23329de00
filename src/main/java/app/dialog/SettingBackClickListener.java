/*
 * Back-arrow click handler for the settings screen that defers to the activity's onBackPressed.
 */
package app.dialog;

import android.view.View;

import com.galviro.ActivitySetting;

public final class SettingBackClickListener implements View.OnClickListener {

    public final ActivitySetting activity;
    public SettingBackClickListener(ActivitySetting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
