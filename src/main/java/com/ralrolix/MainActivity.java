/*
 * Runs the main torch screen, where two image buttons swap places to turn the camera flash on or
 * off and recolour the background, and a switch restores a saved service preference. onCreate sets
 * up a banner view and a native ad view and preloads an interstitial. On a device without a flash
 * it shows an Exit dialog, then wires the toolbar, the switch and the click handlers. The options
 * menu shows a tap-target help overlay or opens SettingsActivity, through an interstitial when the
 * ad click interval allows. Back opens StartingAppActivity after the back interstitial, and
 * destroying the screen turns the torch off.
 */
package com.ralrolix;

import androidx.appcompat.app.AppCompatDelegate;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;

import app.ads.AdUtils;
import app.ads.InterstitialAdManager;

import com.calvaLia.CustomBanner;
import com.torreza.speaktotorchlight.MyApplication;
import com.torreza.speaktotorchlight.StartingAppActivity;
import com.globalcoporation.speaktotorchlight.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.DelegateWrapper;

import helpers.ExitDialogListener;
import helpers.InterAdCallback;
import helpers.NavigationClickListener;
import helpers.PrefsManager;
import helpers.ServiceSwitchListener;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Compared with 1, this gives false, which is the default for the service preference here;
     * ShakeDetectService also reads this value.
     */
    public static final int DEFAULT_INT = 0;
    public Toolbar toolbar;
    public ImageButton flashButton;
    public RelativeLayout mainLayout;
    public LinearLayout serviceLayout;
    /**
     * Set once in onCreate from the package manager; onDestroy uses it to decide whether the torch
     * must be switched off.
     */
    public boolean hasFlash;
    public ImageButton flashOnButton;
    public Switch serviceSwitch;
    public PrefsManager prefsManager;
    public InterstitialAdManager interstitialAd;
    /**
     * Assigned to this activity in onCreate; onClick reads the background colours through it.
     */
    public MainActivity hostActivity;
    @Override
    public void onBackPressed() {

        // The callback is stored before showBackInterstitial is called so the ad manager holds it;
        // it opens StartingAppActivity and finishes this screen.
        interstitialAd.backListener = () -> {
            startActivity(new Intent(MainActivity.this, StartingAppActivity.class));
            finish();
        };

        interstitialAd.showBackInterstitial();

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_shake_flash_light);
        hostActivity=this;
        CustomBanner customBanner = findViewById(R.id.customBanner);
        // Both ad views receive the same banner and native id keys and differ only in the type key
        // passed first.
        customBanner.setup(this, "remote_shake_flash_light_activity_banner_type", "remote_shake_flash_light_activity_banner_id", "remote_shake_flash_light_activity_native_id");


        CustomBanner adView = findViewById(R.id.customNative);
        adView.setup(this, "remote_shake_flash_light_activity_native_type", "remote_shake_flash_light_activity_banner_id", "remote_shake_flash_light_activity_native_id");

        interstitialAd = new InterstitialAdManager(this);
        // Preloaded at creation so an ad may already be loaded when the settings item or a back
        // press asks for one.
        interstitialAd.preloadInterstitial("remote_shake_flash_light_activity_inter_ad_on_off","remote_shake_flash_light_activity_inter_id");
        interstitialAd.listener = new InterAdCallback(this);

        hasFlash = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        Log.d("HasFlash", String.valueOf(hasFlash));
        // Without a flash, the dialog cannot be cancelled by back or by an outside touch, so Exit
        // through ExitDialogListener is its only button; the rest of onCreate still runs behind
        // it.
        if(!hasFlash){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle(com.globalcoporation.speaktotorchlight.R.string.app_name);
            builder.setMessage(R.string.hasNoFlash).setCancelable(false).setPositiveButton("Exit", new ExitDialogListener(this));
            AlertDialog alert = builder.create();
            alert.show();

        }



        serviceSwitch = findViewById(R.id.switch_service);
        prefsManager = PrefsManager.getInstance(this);
        ShakeDetectService service = ShakeDetectService.instance;
        flashButton = findViewById(R.id.btn_flash);
        flashOnButton = findViewById(R.id.btn_flash_on);
        mainLayout = findViewById(R.id.MainLayout);
        serviceLayout = findViewById(R.id.liniyerlayour_service);

        toolbar = findViewById(R.id.tbShakeLight);
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));

        // The listener is attached before setChecked, so restoring the saved value can fire it
        // when that value differs from the switch's state in the layout.
        serviceSwitch.setOnCheckedChangeListener(new ServiceSwitchListener(this));
        // set the service switch from the saved preference
        if (prefsManager.getBoolean("prf_check_switch_service",DEFAULT_INT == 1)) {
            serviceSwitch.setChecked(true);
        } else {
            serviceSwitch.setChecked(false);
        }

        flashButton.setOnClickListener(this);
        flashOnButton.setOnClickListener(this);
        serviceLayout.setOnClickListener(this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            // Anchors the overlay at the toolbar's help view; cancelable(false) means a tap
            // outside the target does not dismiss it.
            case R.id.itemHelp:
                View helpView = toolbar.findViewById(R.id.itemHelp);
                TapTarget tapTarget = TapTarget.forView(helpView, "Shake Flash Light", "1. Click On Flash Light \n\n2. Tap On Enable Shake Button \n\n3. Shake Your Phone Once \n\n4. Flash Light Is Blinking \n\n5. Change Sensiivity     \n\n");

                tapTarget.outerCircleAlpha(0.96f);
                tapTarget.targetCircleColor(R.color.white);
                tapTarget.outerCircleColor(R.color.red);
                tapTarget.titleTextSize(20);
                tapTarget.titleTextColor(R.color.white);
                tapTarget.descriptionTextSize(12);
                tapTarget.titleTextColor(R.color.white);
                tapTarget.descriptionTextColor(R.color.white);
                tapTarget.textTypeface(Typeface.SANS_SERIF);
                tapTarget.drawShadow(true);
                tapTarget.cancelable(false);
                tapTarget.tintTarget(true);
                tapTarget.targetRadius(40);

                TapTargetView.showFor(this, tapTarget);
                break;
            case R.id.itemSetting:
                // The counter rises on every settings tap, whether or not an ad ends up shown.
                MyApplication.pendingCount++;
                // Takes the ad path only when the click interval has passed and the manager
                // exists, and then starts nothing itself; otherwise it opens SettingsActivity
                // directly and finishes this screen.
                if (AdUtils.isClickIntervalPassed(this) && interstitialAd != null) {
                    interstitialAd.showInterstitial("remote_shake_setting_activity_inter_ad_on_off","remote_shake_setting_activity_inter_id");
                } else {
                    startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                    finish();
                }
                break;
        }

        // Both handled items still fall through to super, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The two buttons trade visibility, so the button left showing reverses the action
            // when it is tapped next.
            case R.id.btn_flash:
                flashOnButton.setVisibility(View.VISIBLE);
                flashButton.setVisibility(View.GONE);
                setTorch("on");
                mainLayout.setBackgroundColor(hostActivity.getColor(R.color.OnFlashBgColour));
                break;
            case R.id.btn_flash_on:
                flashOnButton.setVisibility(View.GONE);
                flashButton.setVisibility(View.VISIBLE);
                setTorch("off");
                mainLayout.setBackgroundColor(hostActivity.getColor(R.color.OffFlashBgColour));
                break;
            case R.id.liniyerlayour_service:
                // The new switch state is the opposite of the saved preference, not of the
                // switch's own checked state; the switch's listener then handles the change.
                if (prefsManager.getBoolean("prf_check_switch_service",DEFAULT_INT == 1)) {
                    serviceSwitch.setChecked(false);
                } else {
                    serviceSwitch.setChecked(true);
                }
                break;

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_sms_voice, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Turns the torch off when the screen is destroyed so it does not stay lit; a device
        // without a flash has no torch to turn off.
        super.onDestroy();
        if (hasFlash) {
            setTorch("off");
        }
    }

    @SuppressLint("NewApi")
    public void setTorch(String mode) {
        // Below API 23 nothing happens, because CameraManager.setTorchMode exists only from that
        // level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            CameraManager torchCameraManager = (CameraManager) this.getSystemService(Context.CAMERA_SERVICE);
            String cameraId = null;
            try {
                if (torchCameraManager != null) {
                    // Uses the first camera id the system lists and treats its torch as the device
                    // torch.
                    cameraId = torchCameraManager.getCameraIdList()[0];
                }
                if (torchCameraManager != null) {
                    // Any mode string other than "on" turns the torch off.
                    if (mode.equals("on")) {
                        torchCameraManager.setTorchMode(cameraId, true);   //Turn Flash Light ON
                    } else {
                        torchCameraManager.setTorchMode(cameraId, false);    //Turn Flash Light OFF
                    }
                }
            } catch (CameraAccessException e) {
                // A CameraAccessException leaves the torch as it was, and the caller receives no
                // signal.
                e.getMessage();
            }
        }
    }

    public DelegateWrapper delegate;
    @Override
    public AppCompatDelegate getDelegate() {
        // Created on the first call and cached, so every later call, including those
        // AppCompatActivity makes internally, gets the same wrapper around the framework delegate.
        if (delegate == null) {
            delegate = new DelegateWrapper(super.getDelegate());
        }
        return delegate;
    }

}
