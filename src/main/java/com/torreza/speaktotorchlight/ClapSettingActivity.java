/*
 * Lets the user pick how many claps to detect from three string-resource options in a
 * RecyclerView, preselecting the value saved under "SET_CLAP". The list shows the adapter from
 * adapterLazy, while the eagerly built adapter field points to that same instance only in some
 * branches. Clicks go to ClapSettingHandler on the adapter and to listeners on the back and done
 * buttons, and the screen also sets up a CustomBanner with three key names. Leaving with back
 * returns to MainDrawerActivity and may start ClapDetectService again.
 */
package com.torreza.speaktotorchlight;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaLia.CustomBanner;
import com.globalcoporation.speaktotorchlight.R;
import com.cynero.Utils.ClapDetectService;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.DelegateWrapper;

import helper.PrefsHelper2;

import java.util.ArrayList;

import soundlist.SensitivityAdapter;

import kotlin.Lazy;

public class ClapSettingActivity extends AppCompatActivity {

    /**
     * Indexes follow the order in which options are added: 0 is one clap, 1 is two and 2 is three.
     */
    public static final int DEFAULT_SELECTION = 0;

    public ImageView backButton;
    public ImageView doneButton;
    public RecyclerView clapList;

    public ArrayList<String> clapOptions = new ArrayList<>();
    public String selectedOption = "";
    public SensitivityAdapter adapter = new SensitivityAdapter();
    public Lazy<SensitivityAdapter> adapterLazy =
            kotlin.LazyKt.lazy(SensitivityAdapter::new);


    @Override
    public void onBackPressed() {
        startActivity(new Intent(ClapSettingActivity.this, MainDrawerActivity.class));
        // The service is started again only when "application_enable" is saved as true and no
        // instance is running yet.
        if (PrefsHelper2.getBoolean(this, "application_enable", false)) {
            if (!PrefsHelper2.isServiceRunning(ClapDetectService.class, this)) {
                startService(new Intent(this, ClapDetectService.class));
            }
        }
        finish();
    }

    @Override
    public  void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_clap_setting);

        backButton = findViewById(R.id.ivBack);
        doneButton = findViewById(R.id.ivDone);
        clapList = findViewById(R.id.rvClap);

        // Defaults to the three-clap text; the saved value is compared with the resource strings,
        // so it selects an option only if it equals their current text.
        selectedOption = String.valueOf(PrefsHelper2.getString(this,"SET_CLAP",getString(R.string._3_clap)));
        clapOptions.add(getString(R.string._1_clap));
        clapOptions.add(getString(R.string._2_clap));
        clapOptions.add(getString(R.string._3_clap));

        clapList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Trace: saved two-clap text sets the lazy adapter's selected to 1, and since the adapter
        // field still holds its own separate instance, the assignments after this branch change
        // that instance while the list keeps 1. For one-clap or unmatched text, the field becomes
        // the lazy adapter, so those assignments set its selection to 0.
        if (selectedOption.equals(getString(R.string._1_clap))) {
            adapter = getAdapter();
        } else {
            if (selectedOption.equals(getString(R.string._2_clap))) {
                getAdapter().items = clapOptions;
                getAdapter().selected = 1;
            } else if (selectedOption.equals(getString(R.string._3_clap))) {
                getAdapter().items = clapOptions;
                getAdapter().selected = 2;
            } else {
                adapter = getAdapter();
            }
            clapList.setAdapter(getAdapter());
        }
        adapter.items = clapOptions;
        adapter.selected = DEFAULT_SELECTION;
        clapList.setAdapter(getAdapter());

        backButton.setOnClickListener(new MultiNavClickListener(this, 0));
        // The handler is attached to the lazy adapter, the same instance that was set on the
        // list.
        getAdapter().listener = new ClapSettingHandler(this);
        doneButton.setOnClickListener(new ClapSettingClickListener(this, 0));

        final CustomBanner addView = findViewById(R.id.customNative);
        addView.setup(
                this,
                "remote_clap_setting_activity_native_type",
                "remote_clap_setting_activity_banner_id",
                "remote_clap_setting_activity_native_id");

    }


    public DelegateWrapper delegate;
    @Override
    public AppCompatDelegate getDelegate() {
        if (delegate == null) {
            // Created on the first request and reused after, so AppCompat always gets the same
            // wrapper.
            delegate = new DelegateWrapper(super.getDelegate());
        }

        return delegate;
    }

    /**
     * Every call returns adapterLazy.getValue(), and the code above relies on repeated calls yielding one
     * instance.
     */
    public final SensitivityAdapter getAdapter() {
        return adapterLazy.getValue();
    }
}
