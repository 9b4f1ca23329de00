/*
 * Builds a vertical, divided list of the matched apps through a SearchAppAdapter. The toolbar's
 * navigation button goes to SearchAppFinishClickListener.
 */
package com.cynero.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.globalcoporation.speaktotorchlight.R;
import com.google.android.material.snackbar.Snackbar;

import core.VoiceSearchHelper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.DelegateWrapper;

import ui.SearchAppFinishClickListener;
import ui.search.SearchAppAdapter;

/**
 * Shows the installed apps whose labels matched the spoken phrase. It reads them from
 * VoiceSearchHelper.matchedApps, which MainActivity fills before starting this screen.
 */
public class SearchAppResult extends AppCompatActivity {
    /**
     * Created lazily by getDelegate.
     */
    public DelegateWrapper delegate;
    public RecyclerView recyclerView;
    public Toolbar toolbar;

    /**
     * Anchor view for the no-result snackbar.
     */
    public LinearLayout mainLayout;
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_search_app_result);
        recyclerView = findViewById(R.id.recyclerView);
        mainLayout = findViewById(R.id.llMain);
        toolbar = findViewById(R.id.toolbar);


        // An empty list still builds the screen. The snackbar only adds a message above an empty
        // list. MainActivity starts this screen only after it has stored at least one match.
        if (VoiceSearchHelper.matchedApps.size()==0){
            Snackbar snackbar = Snackbar.make(mainLayout, R.string.no_result_found, Snackbar.LENGTH_LONG);
            snackbar.show();
        }

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(SearchAppResult.this);

        recyclerView.setLayoutManager(layoutManager);

        // The adapter gets the shared static list itself, so changes to matchedApps elsewhere
        // affect what this screen shows.
        SearchAppAdapter adapter = new SearchAppAdapter(this, VoiceSearchHelper.matchedApps);

        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        recyclerView.setAdapter(adapter);

        toolbar.setNavigationOnClickListener(new SearchAppFinishClickListener(this));
    }

    @Override
    public final AppCompatDelegate getDelegate() {
        if (this.delegate == null) {
            this.delegate = new DelegateWrapper(super.getDelegate());
        }
        return this.delegate;
    }
}
