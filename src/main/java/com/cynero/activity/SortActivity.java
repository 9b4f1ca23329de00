/*
 * Sets up a divided list backed by a SortAdapter, with drag support attached, and returns to a new
 * MainActivity on back.
 */
package com.cynero.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.globalcoporation.speaktotorchlight.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.DelegateWrapper;

import drag.DragStartListener;
import drag.ItemMoveCallback;

import ui.search.SortAdapter;

/**
 * Lets the user reorder entries by dragging. A touch helper drives the drag, and ItemMoveCallback
 * passes moves to the adapter.
 */
public class SortActivity extends AppCompatActivity implements DragStartListener {
    public RecyclerView recyclerView;
    /**
     * Kept in a field after being attached to the list in onCreate.
     */
    public ItemTouchHelper itemTouchHelper;
    public DelegateWrapper delegate;
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sort);
        recyclerView = findViewById(R.id.recyclerView);


        // The adapter receives this activity both as a context and as its DragStartListener.
        SortAdapter adapter = new SortAdapter(SortActivity.this, this);

        // The callback gets the same adapter the list shows, so moves it reports change that
        // adapter's data.
        ItemMoveCallback callback = new ItemMoveCallback(adapter, this);
        itemTouchHelper = new ItemTouchHelper(callback);

        itemTouchHelper.attachToRecyclerView(recyclerView);

        recyclerView.addItemDecoration(new DividerItemDecoration(SortActivity.this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);

    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed finishes this screen. A new MainActivity is then started because the
        // previous one finished when it opened sorting.
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public final AppCompatDelegate getDelegate() {
        // Creates the wrapper around the superclass delegate on the first call and reuses it on
        // later calls.
        if (this.delegate == null) {
            this.delegate = new DelegateWrapper(super.getDelegate());
        }
        return this.delegate;
    }
}
