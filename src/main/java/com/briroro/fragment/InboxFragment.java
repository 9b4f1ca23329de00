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

import tb.InboxRefreshListener;

/**
 * Class for showing Inbox folder screen.
 */

public class InboxFragment extends Fragment {
    public static final int INITIAL_MODE = 0;
    public MessageAdapter adapter;
    public TextView noMsgText;
    public SwipeRefreshLayout swipeContainer;
    public RecyclerView recyclerView;

    /*
    Creating the fragment view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // The list is built before the refresh listener is attached, so a pull-to-refresh can
        // never run against a null adapter or recycler view.
        View rootView = inflater.inflate(R.layout.fragment_inbox, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        swipeContainer = rootView.findViewById(R.id.swipe_container);
        noMsgText = rootView.findViewById(R.id.tvNoMsg);
        setupList(getActivity());
        swipeContainer.setOnRefreshListener(new InboxRefreshListener(this));
        return rootView;
    }

    /**
     * Fills the list with the inbox messages if reading SMS is permitted.
     *
     * @param context context used for the permission check
     */
    public final void setupList(Context context) {
        // Visibility is updated even when the permission is missing, so with no messages the empty
        // text shows instead of a blank list.
        updateEmptyState();
        // A result of 0 means granted; otherwise no adapter is set and the list stays empty.
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_SMS") == PackageManager.PERMISSION_GRANTED) {
            // The adapter is handed the shared AppData.inboxMessages list, so later changes to
            // that list show up after notifyDataSetChanged.
            adapter = new MessageAdapter(getActivity(), AppData.inboxMessages, true);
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
     * whether there are any messages present in the inbox
     */
    public final void updateEmptyState() {
        if (AppData.inboxMessages.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            noMsgText.setVisibility(View.VISIBLE);
        } else {
            noMsgText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

     /*
      Sets whether a fragment is visible to the user. If this is false and a later call is made
      to onResume() the lifecycle state will be at most ACTIVITY_CREATED.
      */
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The pager can call this before the view exists; onCreateView builds the list then.
            if (recyclerView != null)
                setupList(getActivity());
        }
        // Adapter stays null until READ_SMS has been granted at least once, so the check avoids a
        // crash before then.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
