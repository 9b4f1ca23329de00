package helpers;

import android.content.Intent;
import android.widget.CompoundButton;

import com.ralrolix.MainActivity;
import com.ralrolix.ShakeDetectService;

/** The shake service switch: saves its state and starts or stops the shake service. */
public final class ServiceSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;

    public ServiceSwitchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The state is saved before the service starts or stops, so the stored value matches the
        // switch. Unchecking stops the service; if it isn't running, nothing happens.
        activity.prefsManager.putBoolean("prf_check_switch_service", isChecked);
        Intent intent = new Intent(activity, ShakeDetectService.class);
        if (isChecked) {
            activity.startService(intent);
        } else {
            activity.stopService(intent);
        }
    }
}
