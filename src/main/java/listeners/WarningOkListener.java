package listeners;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.briroro.activity.MainActivity;

import prefs.AppPrefs;

/**
 * Ok on the first-time cost warning: it is not shown again, and the SMS, contacts and microphone
 * permissions are asked for (request 123, answered in MainActivity.onRequestPermissionsResult).
 */
public class WarningOkListener implements DialogInterface.OnClickListener {
    public MainActivity activity;

    public WarningOkListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cleared first, so the warning stays off even if the permissions are then refused.
        AppPrefs.getInstance(activity).putBoolean("warning", false);
        // Asked once, as a group; 123 must match what onRequestPermissionsResult checks.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_SMS,
                Manifest.permission.READ_CONTACTS, Manifest.permission.SEND_SMS,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.RECEIVE_SMS}, 123);
    }
}
