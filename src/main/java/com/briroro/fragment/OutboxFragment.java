package com.briroro.fragment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.globalcoporation.speaktotorchlight.R;

import androidx.core.content.ContextCompat;

import data.AppData;

import app.adapter.MessageAdapter;

import tb.OutboxRefreshListener;

public class OutboxFragment extends Fragment {
    public static final int INITIAL_MODE = 0;
    public MessageAdapter adapter;
    public TextView noMsgText;
    public SwipeRefreshLayout swipeContainer;
    public RecyclerView recyclerView;

    /**
     * Creating the fragment view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // Reuses the inbox layout, so the same view ids are looked up for both folders.
        View rootView = inflater.inflate(R.layout.fragment_inbox, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        swipeContainer = rootView.findViewById(R.id.swipe_container);
        noMsgText = rootView.findViewById(R.id.tvNoMsg);
        setupList(getActivity());
        swipeContainer.setOnRefreshListener(new OutboxRefreshListener(this));
        return rootView;
    }

    /**
     * Fills the list with the outbox messages if reading SMS is permitted.
     *
     * @param context context used for the permission check and the adapter.
     */
    public final void setupList(Context context) {
        updateEmptyState();
        // A result of 0 means granted; without it no adapter is attached and only the empty-state
        // views change.
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_SMS") == PackageManager.PERMISSION_GRANTED) {
            // The third argument is false here and true in the inbox fragment, which is the only
            // difference between the two adapters.
            adapter = new MessageAdapter(context, AppData.outboxMessages, false);
            // The layout manager is recreated on every call, replacing the previous one together
            // with the adapter.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
        swipeContainer.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_bright), getResources().getColor(android.R.color.holo_green_light),
                getResources().getColor(android.R.color.holo_orange_light),
                getResources().getColor(android.R.color.holo_red_light));
    }

    /**
     * Internal method that controls which fields are hidden/visible in regards to
     * whether there are any messages present in the outbox
     */
    public final void updateEmptyState() {
        if (AppData.outboxMessages.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            noMsgText.setVisibility(View.VISIBLE);
        } else {
            noMsgText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets whether a fragment is visible to the user. If this is false and a later call is made
     * to onResume() the lifecycle state will be at most ACTIVITY_CREATED.
     *
     * @param isVisibleToUser whether the fragment is visible.
     */
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The pager can call this before the view exists; onCreateView builds the list then.
            if (recyclerView != null)
                setupList(getActivity());
        }
        // Adapter is null until setupList has run with READ_SMS granted.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
