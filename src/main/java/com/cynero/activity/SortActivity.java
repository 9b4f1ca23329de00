package com.cynero.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m_2;
import androidx.recyclerview.widget.p_2;

import com.globalcoporation.speaktotorchlight.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.DelegateWrapper;

import p0.e_2;

import recycler.ItemMoveListener;
import recycler.ItemTouchCallback;

import ui.search.SortAdapter;

/**
 * Lets the user reorder entries by dragging. A touch helper drives the drag, and ItemTouchCallback
 * passes moves to the adapter.
 */
public class SortActivity extends AppCompatActivity implements ItemMoveListener {
    public RecyclerView recyclerView;
    public p_2 itemTouchHelper;
    public DelegateWrapper delegate;
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sort);
        recyclerView = findViewById(R.id.recyclerView);


        SortAdapter adapter = new SortAdapter(SortActivity.this, this);

        ItemTouchCallback touchHelper = new ItemTouchCallback(adapter, this);
        itemTouchHelper = new p_2(touchHelper);

        // Attach the touch helper to the list, releasing any list it was attached to before
        RecyclerView oldRecyclerView = itemTouchHelper.q;
        // Attaching to the same list again does nothing. Attaching to a different one first
        // removes the decoration, the listeners and any running animations from the old list.
        if (oldRecyclerView != recyclerView) {
            if (oldRecyclerView != null) {
                oldRecyclerView.removeItemDecoration(itemTouchHelper);
                itemTouchHelper.q.removeOnItemTouchListener(itemTouchHelper.z);
                itemTouchHelper.q.removeOnChildAttachStateChangeListener(itemTouchHelper);
                // This always reads element 0 while counting down by size. The list is cleared in
                // one step after the loop.
                for (int i = itemTouchHelper.p.size() - 1; i >= 0; i--) {
                    p_2.f recoverAnimation = (p_2.f) itemTouchHelper.p.get(0);
                    itemTouchHelper.m.a(recoverAnimation.e);
                }
                itemTouchHelper.p.clear();
                itemTouchHelper.v = null;
                itemTouchHelper.w = -1;
                VelocityTracker velocityTracker = itemTouchHelper.s;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    itemTouchHelper.s = null;
                }
                p_2.e_2 gestureListener = itemTouchHelper.y;
                if (gestureListener != null) {
                    gestureListener.o = false;
                    itemTouchHelper.y = null;
                }
                if (itemTouchHelper.x != null) {
                    itemTouchHelper.x = null;
                }
            }
            // The new list must be set before the resources and listeners below are read from it.
            itemTouchHelper.q = recyclerView;
            if (recyclerView != null) {
                Resources resources = recyclerView.getResources();
                // Swipe escape speeds come from dimension resources, so they scale with screen
                // density.
                itemTouchHelper.f = resources.getDimension(com.globalcoporation.speaktotorchlight.R.dimen.item_touch_helper_swipe_escape_velocity);
                itemTouchHelper.g = resources.getDimension(com.globalcoporation.speaktotorchlight.R.dimen.item_touch_helper_swipe_escape_max_velocity);
                ViewConfiguration.get(itemTouchHelper.q.getContext()).getScaledTouchSlop();
                itemTouchHelper.q.addItemDecoration(itemTouchHelper);
                itemTouchHelper.q.addOnItemTouchListener(itemTouchHelper.z);
                itemTouchHelper.q.addOnChildAttachStateChangeListener(itemTouchHelper);
                itemTouchHelper.y = itemTouchHelper.new e_2();
                itemTouchHelper.x = new e_2(itemTouchHelper.q.getContext(), itemTouchHelper.y);
            }
        }

        // The adapter is set last, after the touch helper and the decoration are in place.
        recyclerView.addItemDecoration(new m_2(SortActivity.this));
        recyclerView.setAdapter(adapter);

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Back always returns to a new MainActivity.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public final AppCompatDelegate getDelegate() {
        if (this.delegate == null) {
            this.delegate = new DelegateWrapper(super.getDelegate());
        }
        return this.delegate;
    }
}
