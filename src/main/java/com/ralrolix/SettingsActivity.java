/*
 * Runs the shake settings screen, with a vibrate switch and a sensitivity seek bar restored from
 * PrefsManager in onCreate and their changes passed to helper listeners. It sets up banner and
 * native ad views and an interstitial keyed for the settings screen. Back returns to MainActivity
 * after the back interstitial. When no threshold comes back from the preferences, it writes a
 * default value to a private file, reads it back and starts the seek bar at 10.
 */
package com.ralrolix;

import androidx.appcompat.app.AppCompatDelegate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.ads.InterstitialAdManager;

import com.calvaLia.CustomBanner;
import com.globalcoporation.speaktotorchlight.R;
import com.warkiz.widget.IndicatorSeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.DelegateWrapper;

import helpers.DefaultThresholdListener;
import helpers.PrefsManager;
import helpers.SavedThresholdListener;
import helpers.SettingsAdCallback;
import helpers.SettingsNavigationListener;
import helpers.VibrateSwitchListener;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static reference to the open settings screen, read by the shake service; null once it is
     * destroyed.
     */
    public static SettingsActivity instance;
    public Toolbar toolbar;
    public PrefsManager prefsManager;
    public IndicatorSeekBar thresholdSeekBar;
    public Switch vibrateSwitch;
    public RelativeLayout vibrateLayout;
    public InterstitialAdManager interstitialAd;

    @Override
    public void onBackPressed() {

        // Stored before showing the back ad; the callback opens MainActivity and finishes this
        // screen.
        interstitialAd.backListener = () -> {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        };

        interstitialAd.showBackInterstitial();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_shake_light);

        CustomBanner customBanner = findViewById(R.id.customBanner);
        customBanner.setup(this, "remote_shake_setting_activity_banner_type", "remote_shake_setting_activity_banner_id", "remote_shake_setting_activity_native_id");

        CustomBanner adView = findViewById(R.id.customNative);
        adView.setup(this, "remote_shake_setting_activity_native_type", "remote_shake_setting_activity_banner_id", "remote_shake_setting_activity_native_id");

        interstitialAd = new InterstitialAdManager(this);
        // These keys are the settings-screen counterparts of the ones MainActivity passes for its
        // own interstitial.
        interstitialAd.preloadInterstitial("remote_shake_setting_activity_inter_ad_on_off","remote_shake_setting_activity_inter_id");
        interstitialAd.listener = new SettingsAdCallback(this);

        thresholdSeekBar = findViewById(R.id.skbThreshold);
        vibrateSwitch = findViewById(R.id.switch_btn_vibrate);
        RelativeLayout rootLayout = findViewById(R.id.layout);
        toolbar = findViewById(R.id.tbShakeSetting);
        vibrateLayout = findViewById(R.id.relativelayout_vibrate);
        CardView sensitivityCard = findViewById(R.id.crd_sensitivity);
        CardView vibrateCard = findViewById(R.id.crd_Vibrate);
        // Published before the preferences are read; onDestroy clears it only while it still
        // points at this activity.
        instance = this;
        prefsManager=PrefsManager.getInstance(this);
        ShakeDetectService service=ShakeDetectService.instance;
        Log.d("TagSWITCH", String.valueOf(prefsManager.getBoolean("prf_check_switch",true)));
        // Defaults to true, so vibration shows as on when nothing has been saved.
        if(prefsManager.getBoolean("prf_check_switch",true)){
            //true means it will turn on and vise versa
            vibrateSwitch.setChecked(true);
        }else{
            vibrateSwitch.setChecked(false);
        }


        // Taken when getThreshold, given an empty default, returns an empty string. It writes
        // String.valueOf(10.2F), "10.2", to settings.txt, and MODE_PRIVATE without append replaces
        // any earlier content.
        if(prefsManager.getThreshold("").equalsIgnoreCase("")){
            Context context = getApplicationContext();
            String data = String.valueOf(10.2F);
            boolean saved = true;

            //save
            try
            {
                FileOutputStream fos = context.openFileOutput("settings.txt", Context.MODE_PRIVATE);
                OutputStreamWriter writer = new OutputStreamWriter(fos);
                writer.write(data);
                Log.d("TagData", data);
                writer.close();
                Log.i("saveFile", "File saved successfully");
                saved = true;
            }
            catch (IOException e)
            {
                Log.e("saveFile", e.getMessage());
                saved = false;
            }

            String.valueOf(saved);


            String line = null;
            //read
            try
            {
                FileInputStream fis = context.openFileInput("settings.txt");
                BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
                // Only the first line is read; after the write above it holds "10.2".
                line = reader.readLine();
                reader.close();
                Log.d("TagLine", line);
                Log.i("loadFile", "File read successfully");
            }
            catch (IOException e)
            {
                Log.e("loadFile", e.getMessage());
                line = null;
            }


            float loadedDataThreshold = Float.parseFloat(line);
            // The seek bar starts at 10.0 whatever the file held, and DefaultThresholdListener
            // receives later changes.
            thresholdSeekBar.setProgress(10.0F);
            thresholdSeekBar.setOnSeekChangeListener(new DefaultThresholdListener(this));
        }else{
            String loadedDataThreshold = prefsManager.getThreshold("");
            // The saved threshold must be an integer string: "15" gives progress 15, while "10.2"
            // makes Integer.parseInt throw NumberFormatException.
            thresholdSeekBar.setProgress(Integer.parseInt(loadedDataThreshold));
            thresholdSeekBar.setOnSeekChangeListener(new SavedThresholdListener(this));
        }


        vibrateSwitch.setOnCheckedChangeListener(new VibrateSwitchListener(this));
        vibrateLayout.setOnClickListener(this);
        toolbar.setNavigationOnClickListener(new SettingsNavigationListener(this));
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.relativelayout_vibrate:
                // Sets the switch opposite to the saved preference, and the switch's listener then
                // reacts to the change.
                if(prefsManager.getBoolean("prf_check_switch",true)){
                    vibrateSwitch.setChecked(false);
                }else{
                    vibrateSwitch.setChecked(true);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A newer settings screen created before this one is destroyed keeps its reference,
        // because the field is cleared only when it still refers to this activity.
        if (instance == this) {
            instance = null;
        }
    }

    public DelegateWrapper delegate;
    @Override
    public AppCompatDelegate getDelegate() {
        // Wrapped once on the first call and then reused for every later call.
        if (delegate == null) {
            delegate = new DelegateWrapper(super.getDelegate());
        }
        return delegate;
    }
}
