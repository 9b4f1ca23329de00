/*
 * Opens a stored note for editing in the same two-tab layout as the add screen, with pages from
 * EditNotePagerAdapter. On creation it may cancel a pending alarm and its notification. It then
 * loads the note named by the NOTEID extra into the static currentNote, where other code can read
 * it. The back key asks every BaseFragmentForEdit to saveChanges before returning to the list. The
 * save menu item instead checks hasChanges on each one and returns only when all report true.
 */
package com.galviro;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.globalcoporation.speaktotorchlight.R;
import com.google.android.material.tabs.TabLayout;
import com.galviro.service.AlarmService;
import com.galviro.utility.BaseFragmentForEdit;

import app.dialog.EditBackClickListener;

import androidx.core.content.ContextCompat;

import adapters.EditNotePagerAdapter;

import fb.DatabaseHelper;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.DelegateWrapper;

import models.Note;

import hb.AppConfig;

import java.util.Collections;
import java.util.List;

public class ActivityEditNoteAndReminder extends AppCompatActivity implements TabLayout.OnTabSelectedListener {
    /**
     * The field is static and reachable from other classes. Each onCreate first resets it to an
     * empty Note, then sets it to the note loaded there.
     */
    public static Note currentNote;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public DatabaseHelper dbHelper;
    public Toolbar toolbar;
    public DelegateWrapper delegate;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppConfig.applyTheme(this);
        setContentView(R.layout.activity_add_note_and_reminder);
        toolbar = findViewById(R.id.tbNoteNoteReminder);
        tabLayout = findViewById(R.id.tabLayoutAddNoteAndReminder);
        viewPager = findViewById(R.id.viewPagerAddNoteAndReminder);
        currentNote = new Note();
        DatabaseHelper.init(this);
        this.dbHelper = DatabaseHelper.getInstance();

        // A missing extra counts as true, so the alarm and notification are cancelled unless the
        // caller explicitly passes NotiClick as false.
        if (getIntent().getBooleanExtra("NotiClick", true)) {
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(getBaseContext(), AlarmService.class);
            // Request code 111 and the AlarmService broadcast intent must match the ones used when
            // scheduling, or cancel() matches nothing.
            alarmManager.cancel(PendingIntent.getBroadcast(getApplicationContext(), 111, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(111);
        }

        // The id defaults to 0 when the extra is absent. An id with no matching row leaves the
        // Note with its default field values.
        int noteId = getIntent().getIntExtra("NOTEID", 0);
        Note note;
        // Holding the helper's monitor keeps other code that synchronises on the same object from
        // using or closing the database between the query and closeDatabase.
        synchronized (dbHelper) {
            // Only rows with notes_table_status '1' match. For example, NOTEID 7 stored with
            // status '0' gives a cursor count of 0, so nothing is copied and an empty Note is
            // shown.
            String query = "SELECT * FROM notes WHERE notes_id = " + noteId + " AND notes_table_status='1'";
            Cursor cursor = dbHelper.getDatabase().rawQuery(query, null);
            note = new Note();
            if (cursor.getCount() != 0) {
                // Only the first matching row is copied into the Note.
                cursor.moveToFirst();
                note.detail = cursor.getString(cursor.getColumnIndex("notes_detail"));
                note.category = cursor.getString(cursor.getColumnIndex("notes_category"));
                note.date = cursor.getString(cursor.getColumnIndex("notes_date"));
                note.id = cursor.getInt(cursor.getColumnIndex("notes_id"));
            }
            // Both are released inside the lock, so the database is closed again as soon as the
            // note has been read.
            cursor.close();
            dbHelper.closeDatabase();
        }
        currentNote = note;

        ContextCompat.getDrawable(this, R.drawable.ic_remainder_icon_tab).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        ContextCompat.getDrawable(this, R.drawable.ic_note_icon_tab).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        ContextCompat.getDrawable(this, R.drawable.ic_save).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);


        tabLayout.addTab(tabLayout.newTab().setText("Notes").setIcon(R.drawable.ic_note_icon_tab));
        tabLayout.addTab(tabLayout.newTab().setText("Reminders").setIcon(R.drawable.ic_remainder_icon_tab));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The adapter receives 2, the tab count, so page index and tab index match.
        final EditNotePagerAdapter adapter = new EditNotePagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);

        tabLayout.setOnTabSelectedListener(this);

        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new EditBackClickListener(this));

    }


    @Override
    public void onBackPressed() {
        // Each attached BaseFragmentForEdit gets saveChanges before the list screen starts with
        // FLAG_ACTIVITY_CLEAR_TOP and this activity finishes.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();

        for (Fragment fragment : fragments) {
            if (fragment instanceof BaseFragmentForEdit) {
                ((BaseFragmentForEdit) fragment).saveChanges();
            }
        }
        startActivity(new Intent(this, ActivityAllNoteAndReminder.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
        super.onBackPressed();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.itemSave) {
            List<Fragment> list = getSupportFragmentManager().getFragments();
            // The fragments are visited in the reverse of the order the manager returns them.
            Collections.reverse(list);

            // The flag stays true only if every BaseFragmentForEdit reports hasChanges as true.
            // The first one that reports false stops the loop and keeps the screen open. With no
            // such fragment attached the flag stays true and the screen returns to the list.
            boolean allSaved = true;
            for (Fragment f : list) {

                if (f instanceof BaseFragmentForEdit) {

                    BaseFragmentForEdit baseFragmentForEdit = (BaseFragmentForEdit) f;
                    if (baseFragmentForEdit.hasChanges()) {

                        baseFragmentForEdit.hasChanges();
                    } else {
                        allSaved = false;
                        break;
                    }
                }
            }

            if (allSaved) {
                startActivity(new Intent(this, ActivityAllNoteAndReminder.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }


        }
        // The superclass result is returned for every item, whether or not the save branch ran.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public AppCompatDelegate getDelegate() {
        // The wrapper is built on the first call around the superclass delegate and returned
        // unchanged afterwards.
        if (delegate == null) {
            delegate = new DelegateWrapper(super.getDelegate());
        }
        return delegate;
    }
}
