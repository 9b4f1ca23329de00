/*
 * Runs the full-brightness torch screen. Unless TorchState.skipCameraInit is set, onCreate sets up
 * ads, marks the first start in preferences and takes the camera: the camera2 CameraManager on API
 * 23 and up, or the legacy Camera stored in TorchState.camera below that. When TorchState.torchOn
 * is already true, a FlashlightWorker on its own thread keeps switching the torch on until its
 * stopRequested flag is set. Back clears the shared torch flags, stops the worker, informs the
 * widget receiver by broadcast and shows a back interstitial. That interstitial's listener turns
 * the torch off and opens MainActivity.
 */
package com.torreza.speaktotorchlight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;

import app.ads.InterstitialAdManager;
import com.calvaLia.CustomBanner;
import com.globalcoporation.speaktotorchlight.R;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.DelegateWrapper;

public class TourchActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public ViewGroup layoutSlider;
    
    public SwitchView switchView;

    /**
     * Static, so it is shared by every instance: Back sets it true, starting the worker in
     * onCreate sets it false, and the worker's closing UI step only turns the torch off while it
     * is true.
     */
    public static boolean exiting;
    public Camera.Parameters cameraParameters;
    public FlashlightWorker flashlightWorker;
    public Thread flashlightThread;
    public DelegateWrapper delegate;

    public InterstitialAdManager adManager;
    public CameraManager cameraManager;
    /**
     * Starts true and is overwritten in onCreate with whether the device reports a camera flash.
     */
    public boolean hasFlash = true;


    @Override
    public final void onBackPressed() {
        // super.onBackPressed runs first; the clean-up below still runs on this instance
        // afterwards.
        super.onBackPressed();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and up only the manager reference is dropped; the torch itself is put out
            // by turnOffTorch in the back listener or by the worker's closing step.
            if (cameraManager != null) cameraManager = null;
        }else if (TorchState.camera != null) {
            // Below API 23 the legacy Camera is shared through TorchState and must be released for
            // other apps to use it; it is null when this start skipped the camera (skipCameraInit).
            TorchState.camera.release();
            TorchState.camera = null;
        }
        TorchState.torchOn = false;
        flashlightWorker.stopRequested = true;

        switchView.setSliderPosition(false);
        
        layoutSlider.setBackgroundResource(R.drawable.switch_bg_off);

        // An explicit broadcast to MyWidgetIntentReceiver with action FLASHLIGHT and the extra
        // isFromActivity set to true.
        Intent intent = new Intent(this, MyWidgetIntentReceiver.class);
        intent.putExtra("isFromActivity", true);
        intent.setAction("FLASHLIGHT");
        this.sendBroadcast(intent);

        // Removes the keep-screen-on flag that onCreate added.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        TorchState.torchOn = false;
        // exiting is set before the stop request so that, when the loop ends, the worker's UI step
        // sees it and turns the torch off.
        exiting = true;
        flashlightWorker.stopRequested = true;

        // The listener is stored before showBackInterstitial is called; it switches the torch off
        // once more and opens MainActivity.
        adManager.backListener = () -> {
            turnOffTorch();
            Intent intents = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intents);
            finish();
        };
        adManager.showBackInterstitial();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tourch);

        // Ads
        ((CustomBanner) findViewById(R.id.customBanner)).setup(this, "remote_tourch_activity_banner_type",
                "remote_tourch_activity_banner_id","remote_tourch_activity_native_id");
        ((CustomBanner) findViewById(R.id.customNative)).setup(this,"remote_tourch_activity_native_type",
                "remote_tourch_activity_banner_id","remote_tourch_activity_native_id");

        adManager = new InterstitialAdManager(this);
        adManager.preloadInterstitial("remote_tourch_activity_inter_ad_on_off","remote_tourch_activity_inter_id");
        adManager.listener = new TorchAdCallback(this);

        layoutSlider = findViewById(R.id.layoutSlider);
        toolbar = findViewById(R.id.tbFlashLight);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // Writes true under the R.string.tourch key on the first start only; later starts read
        // true and skip the write. commit writes synchronously.
        boolean firstStart = prefs.getBoolean(getString(R.string.tourch), false);
        if (!firstStart) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(getString(R.string.tourch), true);
            editor.commit();
        }

        // When skipCameraInit is set the flag is cleared once and no camera is acquired on this start,
        // so cameraManager and cameraParameters stay unset for this run.
        if (TorchState.skipCameraInit){
            TorchState.skipCameraInit = false;
        }
        else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
            } else {
                // Camera.open claims the legacy camera for the whole app and it stays held until
                // released on back or when this screen is destroyed.
                TorchState.camera = Camera.open();
                // Legacy parameters are read once here and reused by the worker each time it sets
                // a flash mode.
                cameraParameters = TorchState.camera.getParameters();
            }
        }


        // The worker and switch view are created even when no camera was taken on this start.
        flashlightWorker   = new FlashlightWorker();
        switchView      = new SwitchView(this);

        // Toolbar
        toolbar.setNavigationOnClickListener(new TorchBackClickListener(this));
        
        switchView.listener = new SwitchChangeListener(this);


        WindowManager.LayoutParams layout = getWindow().getAttributes();
        // Overrides brightness to full for this window only.
        layout.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        getWindow().setAttributes(layout);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        hasFlash = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);

        try {

            /*****************
             * FLASHLIGHT
             *****************/

            if (TorchState.torchOn) {
                // When the torch was already on as the screen opens, the switch is shown on and a
                // new thread runs the worker. exiting is cleared so the worker's closing step
                // stays idle until Back.
                layoutSlider.setBackgroundResource(R.drawable.switch_bg_on);
                switchView.setSliderPosition(true);
                flashlightThread = new Thread(flashlightWorker);
                flashlightThread.start();
                exiting = false;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }


    }


    /**
     * Fetches the manager again and turns the torch off on the first camera id; below API 23 it
     * does nothing.
     */
    public final void turnOffTorch() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
                if (cameraManager != null) {
                    String cameraId = cameraManager.getCameraIdList()[0];
                    cameraManager.setTorchMode(cameraId, false);
                }
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(this);
        // Read on each resume under cbStart, defaulting to true, so playToggleSound follows a
        // value changed while this screen was away.
        TorchState.toggleSoundOn = preferences.getBoolean("cbStart", true);
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        // A screen destroyed without Back (rotation) ends its worker and frees the legacy camera,
        // so the next screen can open it again.
        flashlightWorker.stopRequested = true;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && TorchState.camera != null) {
            TorchState.camera.release();
            TorchState.camera = null;
        }
        super.onDestroy();
    }

    @Override
    public final AppCompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = new DelegateWrapper(super.getDelegate());
        }
        return delegate;
    }

    // Inner Worker Runnable
    public final class FlashlightWorker implements Runnable {

        /**
         * Both flags are volatile because the worker thread reads them while the UI thread writes
         * them. stopRequested ends the loop; running makes a call to run return at once while an
         * earlier run of this instance has not finished.
         */
        public volatile boolean stopRequested = false;
        public volatile boolean running = false;

        @Override
        @SuppressLint("NewApi")
        public final void run() {
            if (running) return;

            // A stop requested before this line is cleared, so a stop only takes effect once the
            // loop has started.
            stopRequested = false;
            running = true;

            try {
                // Each pass switches the torch on again with no pause. On API 23 and up this goes
                // through the first camera id; below that it sets FLASH_MODE_TORCH and calls
                // startPreview on the shared legacy camera.
                while (!stopRequested) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        try {
                            cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
                            if (cameraManager != null) {
                                String cameraId = cameraManager.getCameraIdList()[0];
                                cameraManager.setTorchMode(cameraId, true);
                            }
                        } catch (CameraAccessException e) {
                            e.printStackTrace();
                        }
                    } else {
                        cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        TorchState.camera.setParameters(cameraParameters);
                        TorchState.camera.startPreview();

                    }
                }
            } catch (RuntimeException e) {
                // A RuntimeException from the camera ends the loop, and the closing steps below
                // then run as after a normal stop.
                stopRequested = true;
            }

            // The widget receiver's static torchOn flag is cleared whenever the loop ends.
            MyWidgetIntentReceiver.torchOn = false;

            // Posted to the UI thread because it changes the slider background.
            runOnUiThread(new Runnable() {
                @Override
                @SuppressLint("NewApi")
                public void run() {
                    // Does nothing unless Back has set exiting; a stop from any other path leaves
                    // the torch and slider as they are.
                    if (!exiting) return;

                    layoutSlider.setBackgroundResource(R.drawable.switch_bg_off);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        try {
                            cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
                            if (cameraManager != null) {
                                String cameraId = cameraManager.getCameraIdList()[0];
                                cameraManager.setTorchMode(cameraId, false);
                            }
                        } catch (CameraAccessException e) {
                            e.printStackTrace();
                        }
                    } else if (TorchState.camera != null) {
                        // Back has already released the camera, which put the torch out.
                        cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        TorchState.camera.setParameters(cameraParameters);
                        TorchState.camera.startPreview();
                    }
                }
            });

            // Both flags are cleared so this worker can be run again.
            running = false;
            stopRequested = false;
        }
    }

    /**
     * Plays the toggle sound only when TorchState.toggleSoundOn is true. Each call creates a new
     * MediaPlayer, stores it in MediaPlayerHolder.player and sets a MediaPlayerReleaseListener for
     * completion before starting it.
     */
    public static void playToggleSound(TourchActivity act) {
        if (!TorchState.toggleSoundOn) return;
        MediaPlayerHolder.player = MediaPlayer.create(act, R.raw.sound_toggle);
        MediaPlayerHolder.player.setOnCompletionListener(new MediaPlayerReleaseListener());
        MediaPlayerHolder.player.start();
    }

}
