/*
 * Collects camera and record-audio permissions before the user continues through the Go text.
 * onCreate wires the two switch rows and Go to listener objects. syncSwitches then mirrors the
 * granted permissions on the switches, and refreshGoButton enables Go only when the required set
 * is granted. onResume repeats both, so grants made in system settings show up on return.
 * onRequestPermissionsResult handles codes 1111 (camera) and 1222 (record audio) and sets the
 * matching switch. After a denial where the system will show no rationale, it opens a dialog
 * offering the settings screen.
 */
package com.torreza.speaktotorchlight;

import androidx.appcompat.app.DelegateWrapper;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.globalcoporation.speaktotorchlight.R;

public class PermissionActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public SwitchCompat cameraSwitch;
    public SwitchCompat recordSwitch;
    public TextView goText;
    public View recordSwitchContainer;
    public View cameraSwitchContainer;
    public DelegateWrapper delegate;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);

        cameraSwitch = findViewById(R.id.SwitchCameraOnOff);
        recordSwitch = findViewById(R.id.SwitchRecordOnOff);
        goText = findViewById(R.id.tvGo);

        recordSwitchContainer = findViewById(R.id.ViewSwitchRecordOnOff);
        cameraSwitchContainer = findViewById(R.id.ViewSwitchCameraOnOff);

        cameraSwitchContainer.setOnClickListener(new ToggleClickListener(this, 1));
        recordSwitchContainer.setOnClickListener(new PermissionClickListener(this, 1));
        goText.setOnClickListener(new DialogDismissClickListener(this, 1));

        // Switch states come from actual grants, not from saved state, so a recreated activity
        // starts consistent with the system.
        syncSwitches();

        refreshGoButton();
    }

    /**
     * Enables the Go button only when every required permission is granted.
     */
    @SuppressLint("ResourceAsColor")
    public final void refreshGoButton() {
        // Up to and including API 33 only camera and record audio are required. Above 33,
        // POST_NOTIFICATIONS is also required.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
            // Camera + record audio required
            if (ContextCompat.checkSelfPermission(this,
                    "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this,
                    "android.permission.RECORD_AUDIO")
                    == PackageManager.PERMISSION_GRANTED) {
                // ok
            } else {
                // The early return leaves Go gray and disabled. Only a run that reaches the end of
                // the method makes it white and enabled.
                goText.setTextColor(getResources().getColor(R.color.gray));
                goText.setEnabled(false);
                return;
            }
        } else {
            // Camera + record + notification required above API 33
            if (ContextCompat.checkSelfPermission(this,
                    "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this,
                    "android.permission.RECORD_AUDIO")
                    == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this,
                    "android.permission.POST_NOTIFICATIONS")
                    == PackageManager.PERMISSION_GRANTED) {
                // ok
            } else {
                goText.setTextColor(getResources().getColor(R.color.gray));
                goText.setEnabled(false);
                return;
            }
        }
        goText.setTextColor(getResources().getColor(R.color.white));
        goText.setEnabled(true);
    }

    /**
     * setCancelable(false) stops back presses and outside touches from closing it, so the settings
     * button is the only action offered.
     */
    public final void showPermissionDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(PermissionActivity.this);
        builder.setTitle(R.string.grant_permission);
        builder.setMessage(R.string.please_grant_all_permissions);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.go_to_setting, new PermissionSettingsClickListener(this));
        builder.create().show();
    }

    @Override
    public final void onBackPressed() {
        // Replaces the default back behaviour with a custom exit dialog. The window background is
        // made transparent so only the inflated layout's own drawing shows.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppAlertDialog);
        final LayoutInflater inflater = LayoutInflater.from(this);
        final View dialogView = inflater.inflate(R.layout.fragment_exit_app_dialog, null);
        final TextView btnYes = dialogView.findViewById(R.id.tvYes);
        final TextView btnNo = dialogView.findViewById(R.id.tvNo);

        builder.setView(dialogView);
        final Dialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        btnYes.setOnClickListener(new NavigationClickListener2(this, 1));
        // The No button's listener receives the dialog, which lets it act on the dialog directly.
        btnNo.setOnClickListener(new DialogClickListener(dialog, 1));

        dialog.show();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1111) {  // camera permission request
            // An empty grantResults array, which the system returns for an interrupted request,
            // counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cameraSwitch.setChecked(true);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // A false rationale after a denial means the system will not prompt again,
                    // typically after "don't ask again". The only remaining route is settings, so
                    // the dialog is shown.
                    boolean showRationale = shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA);
                    if (!showRationale) {
                        showPermissionDeniedDialog();
                    }
                }
                cameraSwitch.setChecked(false);
            }
        } else if (requestCode == 1222) {  // record audio permission request
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                recordSwitch.setChecked(true);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Same rule as the camera branch, applied to RECORD_AUDIO.
                    boolean showRationale = shouldShowRequestPermissionRationale(android.Manifest.permission.RECORD_AUDIO);
                    if (!showRationale) {
                        showPermissionDeniedDialog();
                    }
                }
                recordSwitch.setChecked(false);
            }
        }
        // Runs for every request code, so an unrelated result still rechecks the Go state.
        refreshGoButton();
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshGoButton();
        // Runs after refreshGoButton here, while onCreate calls them in the opposite order. The
        // two calls read grants independently, so the order does not matter.
        syncSwitches();
    }

    // sync switches to reflect what the system already granted
    public final void syncSwitches() {
        // Only camera and record audio have switches. The notification permission that
        // refreshGoButton needs above API 33 is not shown here.
        boolean cameraGranted = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
        boolean recordGranted = ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED;
        cameraSwitch.setChecked(cameraGranted);
        recordSwitch.setChecked(recordGranted);
    }

    @Override
    public final AppCompatDelegate getDelegate() {
        // Created on the first call and reused afterwards, so every caller gets the same wrapper
        // around the framework delegate.
        if (delegate == null) {
            delegate = new DelegateWrapper(super.getDelegate());
        }
        return delegate;
    }
}
