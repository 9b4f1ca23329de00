/*
 * Shows frequent contacts in a RecyclerView. A background AsyncTask builds the
 * FrequentContactsAdapter, and the main thread attaches it. A load starts when the view is
 * created, and again whenever the fragment becomes visible while its view exists and no adapter
 * has been built. The progress bar shows before each load and hides after it.
 */
package com.obroto.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cb.FrequentContactsAdapter;

import com.globalcoporation.speaktotorchlight.R;

import androidx.core.content.ContextCompat;

import common.ContactsUtil;

import java.util.Objects;

public class FragmentFrequentContacts extends Fragment {

    public RecyclerView recyclerView;
    public FrequentContactsAdapter contactsAdapter;
    public ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_frequent_contacts, container, false);

        recyclerView = view.findViewById(R.id.rvRecyclerView);
        progressBar = view.findViewById(R.id.progress);

        // Throws NullPointerException here when the fragment is not attached, before the next line
        // uses the activity.
        Objects.requireNonNull(this.getActivity()).getApplicationContext();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        FrequentContactsLoadTask task = new FrequentContactsLoadTask();
        task.execute(this.getActivity());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // recyclerView stays null until onCreateView runs, so a visibility change before then
            // starts no load. A null adapter means no earlier load built one, for instance when
            // contacts permission was missing.
            if (recyclerView != null) {
                if (contactsAdapter == null) {
                    FrequentContactsLoadTask task = new FrequentContactsLoadTask();
                    task.execute(this.getActivity());
                }
            }
        }
    }

    public final class FrequentContactsLoadTask extends AsyncTask<Activity, Void, Void> {

        /**
         * Set in doInBackground from the activity passed to execute.
         */
        public Activity activity = null;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Activity... activities) {
            activity = activities[0];
            // On API 23 and above without READ_CONTACTS, the task ends without building an
            // adapter. contactsAdapter stays null, so the next visibility change retries. Below
            // API 23 the adapter is always built.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    return null;
                }
                // Runs off the main thread, so the contact lookup does not block the UI.
                // onPostExecute reads the field afterwards.
                contactsAdapter = new FrequentContactsAdapter(getActivity(), ContactsUtil.getContacts(activity));
            } else {
                contactsAdapter = new FrequentContactsAdapter(getActivity(), ContactsUtil.getContacts(activity));
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the main thread. If no adapter was built, a null adapter is set and the list
            // stays empty. The progress bar hides in either case.
            recyclerView.setAdapter(contactsAdapter);
            progressBar.setVisibility(View.GONE);
        }
    }
}
