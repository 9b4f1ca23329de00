/*
 * Shows the recognized phrases passed under the "result" extra in a vertical list with dividers.
 * The toolbar's navigation button goes to ResultsFinishClickListener.
 */
package com.cynero.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.globalcoporation.speaktotorchlight.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.DelegateWrapper;

import java.util.ArrayList;

import ui.ResultsFinishClickListener;
import ui.search.ResultAdapter;

public class ResultsActivity extends AppCompatActivity {
    public DelegateWrapper delegate;
    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public ArrayList<String> results;
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_results);
        recyclerView = findViewById(R.id.recyclerView);
        toolbar = findViewById(R.id.toolbar);


        // Without extras, results stays null and the adapter is given null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            results = extras.getStringArrayList("result");

        }
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(ResultsActivity.this);

        recyclerView.setLayoutManager(layoutManager);

        // The adapter receives the list from the intent, so it shows phrases in the order the
        // recognizer returned them.
        ResultAdapter adapter = new ResultAdapter(this, results);

        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        recyclerView.setAdapter(adapter);

        toolbar.setNavigationOnClickListener(new ResultsFinishClickListener(this));

    }

    @Override
    public final AppCompatDelegate getDelegate() {
        if (this.delegate == null) {
            this.delegate = new DelegateWrapper(super.getDelegate());
        }
        return this.delegate;
    }
}
