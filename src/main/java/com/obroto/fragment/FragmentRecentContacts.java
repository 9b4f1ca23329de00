/*
 * Lists recent calls in a RecyclerView, one row per distinct number, newest first. onCreateView
 * starts a RecentContactsLoadTask when contacts, call and call-log permissions are all granted, or
 * always below API 23. Becoming visible retries while no adapter exists. The task reads the system
 * call log off the main thread, removes duplicate numbers and hands the list to a
 * RecentContactsAdapter. The adapter is attached on the main thread only when the list has
 * entries.
 */
package com.obroto.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.CallLog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cb.RecentContactsAdapter;

import com.globalcoporation.speaktotorchlight.R;

import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import za.CallLogEntry;

public class FragmentRecentContacts extends Fragment {
    public RecyclerView recyclerView;
    public RecentContactsAdapter contactsAdapter;
    public ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recent_contacts, container, false);

        recyclerView = view.findViewById(R.id.rvRecyclerView);
        progressBar = view.findViewById(R.id.progress);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // On API 23 and above, READ_CONTACTS, CALL_PHONE and READ_CALL_LOG must all be granted
        // before a load starts here. If any one is missing, the list stays empty until
        // setUserVisibleHint retries.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FragmentActivity activity = getActivity();
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED) {
                new RecentContactsLoadTask().execute(getActivity());
            }
        } else {
            new RecentContactsLoadTask().execute(getActivity());
        }

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (recyclerView != null) {
                // Retries only while no adapter has been built. doInBackground assigns one only
                // when the call log could be read, so a grant after a denied run still loads.
                if (contactsAdapter == null) {
                    new RecentContactsLoadTask().execute(getActivity());
                }
            }
        }
    }

    public final class RecentContactsLoadTask extends AsyncTask<Activity, Void, Void> {

        /**
         * Null means the call log could not be read, and an empty list means it was read but held
         * no calls.
         */
        public ArrayList<CallLogEntry> callLogEntries;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Activity... activities) {
            Activity activity = activities[0];
            Context context = getActivity();

            callLogEntries = new ArrayList<>();
            // Checked again inside the task, because setUserVisibleHint starts it without checking
            // any permission first.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
                callLogEntries = null;
            } else {
                Uri allCalls = CallLog.Calls.CONTENT_URI;
                String[] cols = {CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME, CallLog.Calls.DATE};

                // Sorting by DATE descending means the first row seen for each number is its
                // latest call.
                @SuppressLint("MissingPermission") Cursor cursor = context.getContentResolver().query(allCalls, cols, null, null, CallLog.Calls.DATE + " DESC");

                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        CallLogEntry entry = new CallLogEntry();
                        String number = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
                        // Removing spaces makes differently spaced forms of one number compare
                        // equal, for example "555 0100" and "5550100".
                        number = number.replace(" ", "");
                        // DATE holds epoch milliseconds as text. It is parsed to a long, then
                        // formatted as day/month plus time with no year, in the device's default
                        // time zone.
                        long epochTime = Long.parseLong(cursor.getString(cursor.getColumnIndex(CallLog.Calls.DATE)));
                        String date = new SimpleDateFormat("dd/MM HH:mm:ss").format(new Date(epochTime));
                        entry.number = number;
                        entry.date = date;

                        // Scans the entries kept so far and adds the new one only if no kept entry
                        // has the same number. Because rows arrive newest first, two calls from
                        // one number keep only the later call.
                        boolean isDuplicatedContact = false;
                        for (int i = 0; i < callLogEntries.size(); i++) {
                            isDuplicatedContact = callLogEntries.get(i).number.equals(number);
                            if (isDuplicatedContact) {
                                break;
                            }
                        }
                        if (!isDuplicatedContact) {
                            callLogEntries.add(entry);
                        }
                    }
                }
                // The cursor is closed once the loop ends, whenever the query returned one.
                if (cursor != null) {
                    cursor.close();
                }
            }

            // Built only when the call log was read, so a run without permission can be retried.
            if (callLogEntries != null)
                contactsAdapter = new RecentContactsAdapter(getActivity(), callLogEntries);
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // An empty call log attaches nothing even though an adapter was built. Since
            // contactsAdapter is then non-null, later visibility changes do not retry.
            if (callLogEntries != null && callLogEntries.size() > 0) {
                recyclerView.setAdapter(contactsAdapter);
            }
            // The progress bar hides in every case, including when permission was denied.
            progressBar.setVisibility(View.GONE);
        }
    }
}
