/*
 * Listens to the microphone and toggles the camera torch whenever the sound level passes a
 * threshold. A handler polls the recorder every 300 ms, updates the level meter and calls
 * toggleTorch on loud input. From API 23 the torch goes through CameraManager; below that it goes
 * through the legacy Camera and its parameters. onResume opens the camera and starts listening;
 * onPause and onStop release the camera and stop listening. A separate TorchBlinker thread keeps
 * forcing the torch on while TorchState.torchOn is set, until onDestroy stops it.
 */
package com.torreza.speaktotorchlight;

import androidx.appcompat.app.DelegateWrapper;

import androidx.appcompat.app.AppCompatDelegate;

import androidx.appcompat.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ads.InterstitialAdManager;
import com.calvaLia.CustomBanner;
import com.globalcoporation.speaktotorchlight.R;

@SuppressLint("NewApi")
public class MainActivity extends AppCompatActivity {

    /**
     * Records the torch state as this activity last set it through toggleTorch. It is separate
     * from TorchState.torchOn, which only decides whether the blink thread starts.
     */
    public boolean torchOn;
    /**
     * Set true in onCreate and cleared by stopListening; startListening itself never reads it.
     */
    public boolean listening = false;
    public TorchBlinker torchBlinker;
    public PowerManager.WakeLock wakeLock;
    public AudioLevelRecorder soundMeter;
    public StartListeningRunnable listenRunnable = new StartListeningRunnable(this, DEFAULT_CODE);
    public SoundPollRunnable soundPoller= new SoundPollRunnable();
    public TextView policeScreenText;
    public Camera camera;
    public CameraManager cameraManager;
    public Camera.Parameters cameraParameters;
    /**
     * The amplitude a poll must exceed to toggle the torch. It is also passed to the meter as its
     * second level.
     */
    public int soundThreshold;
    public SoundLevelView soundLevelView;
    public ImageView torchButton;
    public Toolbar toolbar;
    /**
     * Created while the activity is constructed, so it is bound to that thread's looper and the
     * polls run where views may be updated.
     */
    public Handler handler = new Handler();

    public ImageView helpButton;
    public InterstitialAdManager adManager;

    public static final int DEFAULT_CODE = 0;
    public DelegateWrapper delegate;

    @Override
    public final void onBackPressed() {
        // The listener is set before the ad is shown, so leaving for StartingAppActivity happens
        // in onFinished, after the interstitial ends.
        this.adManager.backListener = new InterstitialAdManager.OnFinishedListener() {
            @Override
            public void onFinished() {
                startActivity(new Intent(getApplicationContext(), StartingAppActivity.class));
                finish();
            }
        };
        this.adManager.showBackInterstitial();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainc);
        CustomBanner customBanner = findViewById(R.id.customBanner);
        customBanner.setup(this, "remote_speak_tourch_main_activity_banner_type", "remote_speak_tourch_banner_id", "remote_speak_tourch_native_id");

        CustomBanner customNative = findViewById(R.id.customNative);
        customNative.setup(this, "remote_speak_tourch_native_type", "remote_speak_tourch_banner_id", "remote_speak_tourch_native_id");

        this.adManager = new InterstitialAdManager(this);
        // The interstitial is preloaded with an on/off key and an id key, and its callback
        // listener is attached right after.
        this.adManager.preloadInterstitial("remote_speak_tourch_inter_ad_on_off", "remote_speak_tourch_inter_id");
        this.adManager.listener = new MainActivityAdCallback(this);

            getSharedPreferences("flashlightonclap", Context.MODE_PRIVATE);
            this.policeScreenText = findViewById(R.id.policescreen);
            this.torchButton = findViewById(R.id.ivTourch);
            this.soundLevelView = findViewById(R.id.volume);
            this.toolbar = findViewById(R.id.tbClapLight);
            this.helpButton = findViewById(R.id.ivHelp);

        SharedPreferences settingsMain = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // A first-run flag stored under the R.string.main key. commit writes it synchronously, and
        // only on the first launch.
        Boolean seenBefore = Boolean.valueOf(settingsMain.getBoolean(getString(R.string.main), false));
        if (!seenBefore.booleanValue()) {
            SharedPreferences.Editor editor = settingsMain.edit();
            editor.putBoolean(getString(R.string.main), true);
            editor.commit();
        }

            // The cast below only works if this drawable resource is an AnimationDrawable.
            // Starting it begins the frame animation behind the view.
            this.policeScreenText.setBackgroundResource(R.drawable.imagesa);
            ((AnimationDrawable) this.policeScreenText.getBackground()).start();
            getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.camera.flash");
            this.soundMeter = new AudioLevelRecorder();
            // The system service is looked up by its string name, which is the value of
            // Context.POWER_SERVICE.
            PowerManager powerManager = (PowerManager) getSystemService("power");
            // A screen-dim wake lock; it is taken in startListening and released in
            // stopListening.
            this.wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "NoiseAlert");

            // Below API 23 this opens the legacy camera; from API 23 it only fetches the
            // CameraManager.
            initCamera();
            // Recording starts here and again below, since listening is still false at this point;
            // each call restarts the one poll loop.
            startListening();
            // With a threshold of 8, a poll reading of 9 toggles the torch and a reading of 8 does
            // not.
            this.soundThreshold = 8;
            this.soundLevelView.setLevels(0, this.soundThreshold);
            if (!listening) {
                listening = true;
                startListening();
            }
            // skipCameraInit is a one-shot flag: it skips camera setup once and is then cleared.
            if (TorchState.skipCameraInit) {
                TorchState.skipCameraInit = false;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.cameraManager = (CameraManager) getSystemService("camera");
            } else {
                // Below API 23 the torch loop drives TorchState.camera: the camera that initCamera
                // opened above, since a second Camera.open would throw while that one is held.
                TorchState.camera = this.camera;
                this.cameraParameters = TorchState.camera.getParameters();
            }
        // The blinker is created on every onCreate, and onDestroy stops the loop through its
        // stopped flag.
        this.torchBlinker = new TorchBlinker();
        this.helpButton.setOnClickListener(new MainToHitClickListener(this));
        this.toolbar.setNavigationOnClickListener(new MainActivityBackClickListener(this));
        this.torchButton.setOnClickListener(new MainActivityTorchClickListener(this));
        WindowManager.LayoutParams attribs = getWindow().getAttributes();
        // 1.0f is the top of the 0 to 1 brightness range, so this window runs at full brightness.
        attribs.screenBrightness = 1.0f;
        getWindow().setAttributes(attribs);
        // Keeps the screen on while this screen is visible, along with the full brightness set
        // above.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.camera.flash");
        try {
            // Only when TorchState.torchOn is set does the blink loop get its own thread.
            if (TorchState.torchOn) {
                new Thread(this.torchBlinker).start();
            }

        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Launches TourchActivity and finishes this screen, so back from there does not return here.
     */
    public static void openTourch(MainActivity activity) {
        activity.startActivity(new Intent(activity, TourchActivity.class));
        activity.finish();
    }

    /**
     * On API 23 and above only the CameraManager is fetched. Below that, the camera is opened only
     * when none is held, so repeated onResume calls do not open it twice. If opening fails, the
     * error is logged and camera stays null; toggleTorch then does nothing on those versions.
     */
    public final void initCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.cameraManager = (CameraManager) getSystemService("camera");
            return;
        }
        try {
            if (this.camera == null) {
                this.camera = Camera.open();
                this.cameraParameters = this.camera.getParameters();
            }
        } catch (RuntimeException e) {
            Log.e("Camera Error. Failed to Open. Error: ", "" + e.getMessage());
        }
    }

    /**
     * Each call restarts recording and the poll loop. The wake lock is acquired only when it is
     * not already held.
     */
    public final void startListening() {
        this.soundMeter.startRecording();
        if (!this.wakeLock.isHeld()) {
            this.wakeLock.acquire();
        }
        // Begins polling the sound level every 300 ms; SoundPollRunnable reposts itself, and a
        // loop already running is replaced, since each read resets the recorder's peak.
        this.handler.removeCallbacks(this.soundPoller);
        this.handler.postDelayed(this.soundPoller, 300);
    }



    /**
     * Releases the wake lock only if it is held, so calling this from both onPause and onStop does
     * not fail. It then cancels pending polls and stops the recorder.
     */
    public final void stopListening() {
        if (this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }
        this.handler.removeCallbacks(this.listenRunnable);
        this.handler.removeCallbacks(this.soundPoller);
        this.soundMeter.stopRecording();
        // The meter is first zeroed, then redrawn with a zero level and the threshold marker.
        this.soundLevelView.setLevels(0, 0);
        this.soundLevelView.setLevels(0, this.soundThreshold);
        this.listening = false;
    }

    @Override
    public final void onDestroy() {
        // The blink loop ends with the screen; it would otherwise keep forcing the torch on.
        this.torchBlinker.stopped = true;
        // On API 23 and above only the manager reference is dropped; below that the legacy camera
        // is released so other apps can open it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.cameraManager != null) {
                this.cameraManager = null;
            }
        } else if (this.camera != null) {
            this.camera.release();
            this.camera = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reopens the camera released in onPause and restarts the poll loop. On first start this
        // repeats what onCreate already did.
        initCamera();
        startListening();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The camera is released on pause, and onStop releases it again. The null checks and the
        // isHeld check make the second pass do nothing extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.cameraManager != null) {
                this.cameraManager = null;
            }
        } else if (this.camera != null) {
            this.camera.release();
            this.camera = null;
        }
        stopListening();
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.cameraManager != null) {
                this.cameraManager = null;
            }
        } else if (this.camera != null) {
            this.camera.release();
            this.camera = null;
        }
        stopListening();
    }

    /**
     * Flips the torch based on activity.torchOn. On API 23 and above the first camera id is used,
     * and torchOn changes only when setTorchMode returns without a CameraAccessException. For
     * example, with torchOn false on API 28, a poll reading of 12 against a threshold of 8 turns
     * the torch on and sets torchOn to true; the next loud poll turns it off. Below API 23 nothing
     * happens unless both the camera and its parameters are present.
     */
    public static void toggleTorch(final MainActivity activity) {
        if (activity.torchOn) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    activity.cameraManager = (CameraManager) activity.getSystemService("camera");
                    if (activity.cameraManager != null) {
                        String cameraId = activity.cameraManager.getCameraIdList()[0];
                        activity.cameraManager.setTorchMode(cameraId, false);
                        activity.torchOn = false;
                    }
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }
            } else if (!(!activity.torchOn || activity.camera == null || activity.cameraParameters == null)) {
                // Parameters are re-read from the camera before being changed, so other settings
                // are kept. Flash mode "off" plus stopPreview turns the light off.
                activity.cameraParameters = activity.camera.getParameters();
                activity.cameraParameters.setFlashMode("off");
                activity.camera.setParameters(activity.cameraParameters);
                activity.camera.stopPreview();
                activity.torchOn = false;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                activity.cameraManager = (CameraManager) activity.getSystemService("camera");
                if (activity.cameraManager != null) {
                    String cameraId = activity.cameraManager.getCameraIdList()[0];
                    activity.cameraManager.setTorchMode(cameraId, true);
                    activity.torchOn = true;
                }
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        } else if (!(activity.torchOn || activity.camera == null || activity.cameraParameters == null)) {
            // On the legacy API, torch flash mode only lights up once the preview is started.
            activity.cameraParameters = activity.camera.getParameters();
            activity.cameraParameters.setFlashMode("torch");
            activity.camera.setParameters(activity.cameraParameters);
            activity.camera.startPreview();
            activity.torchOn = true;
        }
    }

    /**
     * Runs on the handler's thread. Each run reads the recorder, updates the meter, toggles the
     * torch on loud input, and then reposts itself.
     */
    private final class SoundPollRunnable implements Runnable {
        @Override
        public void run() {
            double amp = MainActivity.this.soundMeter.getAmplitude();
            // The amplitude is truncated to an int for the meter, so 8.9 is drawn as 8 but is
            // still compared as 8.9 against the threshold.
            MainActivity.this.soundLevelView.setLevels((int) amp, MainActivity.this.soundThreshold);
            // A sound louder than the threshold flips the torch
            if (amp > MainActivity.this.soundThreshold) {
                MainActivity.toggleTorch(MainActivity.this);
            }
            // The loop continues until stopListening or the next startListening removes the
            // pending post.
            MainActivity.this.handler.postDelayed(MainActivity.this.soundPoller, 300);
        }
    }

    /**
     * Both flags are volatile because onDestroy sets stopped on the UI thread while run reads it
     * on the blink thread.
     */
    public final class TorchBlinker implements Runnable {
        public volatile boolean stopped;
        public volatile boolean running;

        public TorchBlinker() {
            this.stopped = false;
            this.running = false;
        }

        
        @Override
        @SuppressLint("NewApi")
        public void run() {
            // A run call made while the loop is already active returns at once.
            if (!this.running) {
                this.stopped = false;
                this.running = true;
                // Keeps switching the torch on until onDestroy or a runtime error stops the loop
                while (!this.stopped) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            try {
                                // The service is fetched again on every pass, because onPause and
                                // onStop clear the cameraManager field.
                                MainActivity.this.cameraManager = (CameraManager) MainActivity.this.getSystemService("camera");
                                if (MainActivity.this.cameraManager != null) {
                                    String cameraId = MainActivity.this.cameraManager.getCameraIdList()[0];
                                    MainActivity.this.cameraManager.setTorchMode(cameraId, true);
                                }
                            } catch (CameraAccessException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Below API 23 the loop drives TorchState.camera, using the parameters
                            // object that onCreate read from it.
                            MainActivity.this.cameraParameters.setFlashMode("torch");
                            TorchState.camera.setParameters(MainActivity.this.cameraParameters);
                            TorchState.camera.startPreview();
                        }
                    } catch (RuntimeException e) {
                        // A RuntimeException ends the loop, as onDestroy does;
                        // CameraAccessException is caught inside and does not.
                        this.stopped = true;
                    }
                }
                // Once the loop ends, the widget receiver's torch flag is cleared.
                MyWidgetIntentReceiver.torchOn = false;
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    @SuppressLint("NewApi")
                    public void run() {
                    }
                });
                // Both flags are reset so that a later run call can start the loop again.
                this.running = false;
                this.stopped = false;
            }
        }
    }
   
    /**
     * Creates the wrapping delegate on the first call and returns that same wrapper on every later
     * call.
     */
    @Override
    public final AppCompatDelegate getDelegate() {
        DelegateWrapper delegate = this.delegate;
        if (delegate == null) {
            delegate = new DelegateWrapper((super.getDelegate()));
            this.delegate = delegate;
        }
        return delegate;
    }
}
