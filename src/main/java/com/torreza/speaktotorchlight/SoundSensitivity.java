/*
 * Lists four sensitivity choices vertically and highlights the one saved under "SET_SENSITIVITY",
 * defaulting to "30x". The adapter is created lazily from its no-argument constructor and gets the
 * option list and selected index before being attached. Its listener and the done and back
 * handlers are attached afterwards. Back returns to SoundAndTourchActivity and closes this screen.
 */
package com.torreza.speaktotorchlight;

import androidx.appcompat.app.DelegateWrapper;

import androidx.appcompat.app.AppCompatDelegate;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaLia.CustomBanner;
import com.globalcoporation.speaktotorchlight.R;

import java.util.ArrayList;

import soundlist.SensitivityAdapter;
import helper.PrefsHelper2;

public class SoundSensitivity extends AppCompatActivity {
    public static final int DEFAULT_STATE = 0;
    /**
     * Filled once in onCreate; the order of the adds fixes the indexes the switch below relies on.
     */
    public ArrayList<String> sensitivityOptions = new ArrayList<>();
    public RecyclerView sensitivityList;
    public kotlin.Lazy adapterLazy;
    public String selectedSensitivity = "";
    public ImageView doneImage, backImage;
    public DelegateWrapper delegate;

    public SoundSensitivity() {
        // SensitivityAdapter::new runs on the first getAdapter call; later calls return the same
        // adapter.
        this.adapterLazy = kotlin.LazyKt.lazy(SensitivityAdapter::new);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_sound_sensitivity);
        this.doneImage = this.findViewById(R.id.ivDone);
        this.backImage = this.findViewById(R.id.ivBack);
        this.sensitivityList = this.findViewById(R.id.rvSensitivity);
        this.selectedSensitivity = String.valueOf(PrefsHelper2.getString(this, "SET_SENSITIVITY", "30x"));
        sensitivityOptions.add("20x");
        sensitivityOptions.add("30x");
        sensitivityOptions.add("40x");
        sensitivityOptions.add("50x");
        this.sensitivityList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        final int selectedIndex;
        // Maps the saved text to its list index, so the default "30x" gives 1; any unrecognised
        // value falls back to index 0, the "20x" row.
        switch (this.selectedSensitivity) {
            case "20x":
                selectedIndex = 0;
                break;
            case "30x":
                selectedIndex = 1;
                break;
            case "40x":
                selectedIndex = 2;
                break;
            case "50x":
                selectedIndex = 3;
                break;
            default:
                selectedIndex = 0;
                break;
        }
        final SensitivityAdapter adapter = this.getAdapter();
        adapter.items = this.sensitivityOptions;
        // Items and selection are set before setAdapter, so the first bind already marks the saved
        // option.
        adapter.selected = selectedIndex;
        this.sensitivityList.setAdapter(this.getAdapter());
        this.backImage.setOnClickListener(new NavigationClickListener(this, 2));
        this.getAdapter().listener = new SessionEventSensitivityHandler(this);
        this.doneImage.setOnClickListener(new ToggleClickListener(this, 2));
        ((CustomBanner)this.findViewById(R.id.customNative)).setup(this, "remote_sound_sensitivity_activity_native_type", "remote_sound_sensitivity_activity_banner_id", "remote_sound_sensitivity_activity_native_id");
    }

    @Override
    public final void onBackPressed() {
        // Finishing after starting the hub keeps this screen out of the back stack.
        this.startActivity(new Intent(this, SoundAndTourchActivity.class));
        this.finish();
    }

    @Override
    public final AppCompatDelegate getDelegate() {
        // Wraps AppCompat's delegate once and reuses the wrapper for every later call.
        if (this.delegate == null) {
            this.delegate = new DelegateWrapper(super.getDelegate());
        }
        return this.delegate;
    }

    public final SensitivityAdapter getAdapter() {
        return (SensitivityAdapter)this.adapterLazy.getValue();
    }
}
