/*
 * Shows a list of six duration options and preselects the one stored under "SET_SOUND_SECOND",
 * defaulting to "30s". The RecyclerView is backed by a lazily created SensitivityAdapter reached
 * through getAdapter. Selection events go to SoundSelectionCallback, and the back and done images
 * get their own listeners. Pressing back opens MainDrawerActivity, may restart ClapDetectService,
 * and finishes this screen.
 */
package com.torreza.speaktotorchlight;

import androidx.appcompat.app.DelegateWrapper;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import soundlist.SensitivityAdapter;
import com.calvaLia.CustomBanner;
import com.globalcoporation.speaktotorchlight.R;
import com.cynero.Utils.ClapDetectService;
import helper.PrefsHelper2;

import java.util.ArrayList;

public class Setting_Sound extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * The order fixes the indices that the adapter's selected field refers to: 0 is 5s, 1 is 10s,
     * 2 is 15s, 3 is 30s, 4 is 90s and 5 is the never-turn-off text.
     */
    public ArrayList<String> options = new ArrayList<>();

    public ImageView backButton;
    public ImageView doneButton;
    public RecyclerView soundList;
    /**
     * A separate instance from the lazy adapter until the 5s or fallback branch reassigns it.
     * While separate, it is never shown.
     */
    public SensitivityAdapter defaultAdapter = new SensitivityAdapter();
    /**
     * Builds the adapter on the first getValue and returns that same instance afterwards, so every
     * getAdapter call shares one adapter.
     */
    public kotlin.Lazy<SensitivityAdapter> adapterProvider = kotlin.LazyKt.lazy(SensitivityAdapter::new);
    public DelegateWrapper delegate;
    public String selectedDuration = "";

    @Override
    public final void onBackPressed() {
        // Back always starts MainDrawerActivity as a new activity and then finishes this one;
        // super.onBackPressed is not called.
        startActivity(new Intent(Setting_Sound.this, MainDrawerActivity.class));
        // Returning to the main screen restarts ClapDetectService only if the app is enabled and
        // PrefsHelper2.isServiceRunning reports the service as not already running.
        boolean application_enable = PrefsHelper2.getBoolean(Setting_Sound.this, "application_enable", false);
        if (application_enable) {
            if (!PrefsHelper2.isServiceRunning(
                    ClapDetectService.class,
                    Setting_Sound.this)) {
                startService(new Intent(Setting_Sound.this, ClapDetectService.class));
            }
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_sound);
        backButton = findViewById(R.id.ivBack);
        doneButton = findViewById(R.id.ivDone);
        soundList = findViewById(R.id.rvSound);
        // String.valueOf turns a null stored value into "null", which matches no option and falls
        // through to the default branch.
        this.selectedDuration =
                String.valueOf(PrefsHelper2.getString(
                        Setting_Sound.this,
                        "SET_SOUND_SECOND",
                        "30s"
                ));

        options.add("5s");
        options.add("10s");
        options.add("15s");
        options.add("30s");
        options.add("90s");
        // The last option is localized text, so a value stored under another locale matches
        // nothing and is treated like an unknown value.
        options.add(getString(R.string.never_turn_off));


        soundList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // For 5s and unknown values, defaultAdapter becomes the shown adapter, and the lines after
        // the chain set its items and index.
        if (selectedDuration.equals("5s")) {
            defaultAdapter = getAdapter();
        } else if (selectedDuration.equals("10s")) {
            getAdapter().items = options;
            getAdapter().selected = 1;

            soundList.setAdapter(getAdapter());
        } else if (selectedDuration.equals("15s")) {
            getAdapter().items = options;
            getAdapter().selected = 2;
            soundList.setAdapter(getAdapter());
        } else if (selectedDuration.equals("30s")) {
            getAdapter().items = options;
            getAdapter().selected = 3;
            soundList.setAdapter(getAdapter());
        } else if (selectedDuration.equals("90s")) {
            getAdapter().items = options;
            getAdapter().selected = 4;
            soundList.setAdapter(getAdapter());
        } else if (selectedDuration.equals(getString(R.string.never_turn_off))) {
            getAdapter().items = options;
            getAdapter().selected = 5;
            soundList.setAdapter(getAdapter());
        } else {
            defaultAdapter = getAdapter();
            soundList.setAdapter(getAdapter());
        }
        // Changes the shown list only when defaultAdapter is the lazy adapter. With "10s" stored,
        // the shown adapter keeps selected 1 and this line edits the unused instance. With "5s" or
        // "45s" the shown adapter gets selected 0.
        defaultAdapter.items = options;
        defaultAdapter.selected = 0;
        soundList.setAdapter(getAdapter());


        backButton.setOnClickListener(new SettingsClickListener(this, 1));
        doneButton.setOnClickListener(new LanguageConfirmClickListener(this, 1));

        // Set on the shared lazy adapter, so whichever branch ran, the displayed list reports
        // selections to this callback.
        getAdapter().listener = new SoundSelectionCallback(this);

        CustomBanner customBanner = findViewById(R.id.customNative);
        customBanner.setup(Setting_Sound.this, "remote_setting_sound_activity_native_type", "remote_setting_sound_activity_banner_id", "remote_setting_sound_activity_native_id");
    }

    @Override
    public final AppCompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = new DelegateWrapper(super.getDelegate());
        }
        return delegate;
    }

    public final SensitivityAdapter getAdapter() {
        return adapterProvider.getValue();
    }
}
