/*
 * Screen for tuning the on and off durations of a flash test. onCreate loads both values from
 * preferences, shows them on two seekbars and as seconds, and wires the buttons and seekbar
 * listeners. The test button runs FlashlightService through TorchToggleClickListener. Leaving by
 * back stops the test, restarts clap detection when the app is enabled and saves onDemo and
 * offDemo; onStop also stops the test.
 */
package com.torreza.speaktotorchlight;

import androidx.appcompat.app.DelegateWrapper;

import androidx.appcompat.app.AppCompatDelegate;

import androidx.appcompat.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calvaLia.CustomBanner;
import com.globalcoporation.speaktotorchlight.R;
import com.cynero.Utils.ClapDetectService;
import com.cynero.Utils.FlashlightService;

import helper.PrefsHelper2;

public class TourchSekbarActivity extends AppCompatActivity {
    /**
     * Built on the first getDelegate call and returned on every later call; null until then.
     */
    public DelegateWrapper contextWrapper;

    public SeekBar lightOffSeekBar;
    public SeekBar lightOnSeekBar;
    public ImageView backButton;
    public ImageView doneButton;
    public LinearLayout testLayout;
    public TextView testText;
    public TextView onValueText;
    public TextView offValueText;
    /**
     * Seekbar positions in milliseconds, seeded from the saved on_demo and off_demo values.
     */
    public int onProgress;
    public int offProgress;
    /**
     * The values written back to on_demo and off_demo when the user presses back.
     */
    public int onDemo;
    public int offDemo;

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tourch_sekbar);

        backButton = findViewById(R.id.ivBack);
        doneButton = findViewById(R.id.ivDone);
        lightOffSeekBar = findViewById(R.id.sbLightOff);
        lightOnSeekBar = findViewById(R.id.sbLightOn);
        testText = findViewById(R.id.tvTest);
        offValueText = findViewById(R.id.tvValueOff);
        onValueText = findViewById(R.id.tvValueOn);
        testLayout = findViewById(R.id.llTest);

        backButton.setOnClickListener(new NavigationClickListener2(this, 2));
        doneButton.setOnClickListener(new DialogClickListener(this, 2));
        testLayout.setOnClickListener(new TorchToggleClickListener(this, 1));
        lightOnSeekBar.setOnSeekBarChangeListener(new TorchDelaySeekBarListener(this));
        lightOffSeekBar.setOnSeekBarChangeListener(new OffDelaySeekBarListener(this));

        // Both durations default to 200 when nothing has been saved yet.
        onDemo = PrefsHelper2.getInt(this, "on_demo", 200);
        offDemo = PrefsHelper2.getInt(this, "off_demo", 200);

        onProgress = onDemo;
        offProgress = offDemo;

        lightOnSeekBar.setProgress(onProgress);
        lightOffSeekBar.setProgress(offProgress);

        // Delays are stored in milliseconds and shown in seconds
        float onSeconds = onProgress / 1000.0f;
        // For example, 200 becomes 0.2f and is shown as "0.2s"; String.format uses the default
        // locale, so the decimal separator follows it.
        String onSecondsText = String.format("%.1f", onSeconds);

        float offSeconds = offProgress / 1000.0f;
        String offSecondsText = String.format("%.1f", offSeconds);

        onValueText.setText(onSecondsText + "s");
        offValueText.setText(offSecondsText + "s");

        CustomBanner customBanner = findViewById(R.id.customNative);
        customBanner.setup(this, "remote_flashlight_native_type", "remote_flashlight_banner_id", "remote_flashlight_native_id");

    }

    @Override
    public final void onBackPressed() {
        // The parent screen is started first. Then the test is stopped, clap detection is resumed
        // and the durations are saved before this screen finishes.
        startActivity(new Intent(this, SoundAndTourchActivity.class));
        if (PrefsHelper2.isServiceRunning(FlashlightService.class, this)) {
            stopService(new Intent(this, FlashlightService.class));
        }
        // Clap detection restarts only when the user has enabled the app, and the running check
        // avoids a second start.
        if (PrefsHelper2.getBoolean(this, "application_enable", false) && !PrefsHelper2.isServiceRunning(ClapDetectService.class, this)) {
            startService(new Intent(this, ClapDetectService.class));
        }

        PrefsHelper2.putInt(this, "on_demo", onDemo);
        PrefsHelper2.putInt(this, "off_demo", offDemo);
        finish();
    }

    @Override
    public final void onStop() {
        // Stopping here ends the test whenever the screen leaves view, and the label is reset so
        // it does not still read stop on return.
        if (PrefsHelper2.isServiceRunning(FlashlightService.class, this)) {
            stopService(new Intent(this, FlashlightService.class));
        }
        testText.setText(getString(R.string.test));
        super.onStop();
    }

    // Wraps the default delegate once and reuses it
    @Override
    public final AppCompatDelegate getDelegate() {
        if (contextWrapper == null) {
            contextWrapper = new DelegateWrapper(super.getDelegate());
        }
        return contextWrapper;
    }
}
