/*
 * Hosts a two-tab screen, Notes and Reminders, for creating an entry; its pages come from a
 * NoteTabsAdapter sized by the tab count. Tab taps move the ViewPager through onTabSelected and
 * onTabReselected, and swipes move the tabs back through a TabLayoutOnPageChangeListener, so both
 * stay on the same position. The save menu item asks every attached BaseFragment for isValid and
 * returns to ActivityAllNoteAndReminder only when none fails. The back key returns there
 * unconditionally.
 */
package com.galviro;

import android.content.Intent;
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
import com.galviro.utility.BaseFragment;

import app.dialog.ReminderBackClickListener;

import androidx.core.content.ContextCompat;

import adapters.NoteTabsAdapter;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.DelegateWrapper;

import hb.AppConfig;
import hb.AppPreferences;

import java.util.Collections;
import java.util.List;

public class ActivityAddNoteAndReminder extends AppCompatActivity implements TabLayout.OnTabSelectedListener {
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public AppPreferences preferences;
    public Toolbar toolbar;
    public DelegateWrapper delegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConfig.applyTheme(this);
        setContentView(R.layout.activity_add_note_and_reminder);
        tabLayout = findViewById(R.id.tabLayoutAddNoteAndReminder);
        viewPager = findViewById(R.id.viewPagerAddNoteAndReminder);
        toolbar = findViewById(R.id.tbNoteNoteReminder);
        // The toolbar must be looked up first; the menu built in onCreateOptionsMenu attaches to
        // this action bar.
        setSupportActionBar(toolbar);

        ContextCompat.getDrawable(this, R.drawable.ic_remainder_icon_tab).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        ContextCompat.getDrawable(this, R.drawable.ic_note_icon_tab).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        ContextCompat.getDrawable(this, R.drawable.ic_save).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        tabLayout.addTab(tabLayout.newTab().setText("Notes").setIcon(R.drawable.ic_note_icon_tab));
        tabLayout.addTab(tabLayout.newTab().setText("Reminders").setIcon(R.drawable.ic_remainder_icon_tab));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // onBackPressed reads it to check whether the screen was opened from a notification.
        preferences=AppPreferences.getInstance(this);
        // The tab count is read after both addTab calls, so the adapter receives 2, and pages
        // match tabs by index.
        final NoteTabsAdapter adapter = new NoteTabsAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);

        tabLayout.setOnTabSelectedListener(this);

        // Makes the selected tab follow swipes, which completes the two-way link with the listener
        // set just above.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        toolbar.setNavigationOnClickListener(new ReminderBackClickListener(this));
    }

    /**
     * Whatever the preference check and fragment scan find, control always reaches the end. The
     * list screen starts with FLAG_ACTIVITY_CLEAR_TOP, which drops activities stacked above an
     * existing instance of it, and this activity finishes.
     */
    @Override
    public void onBackPressed() {
        if (preferences.isFromNotification()) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            Collections.reverse(fragments);
            for (Fragment item : fragments) {
                if (item instanceof BaseFragment && ((BaseFragment) item).isReady()) {
                    break;
                }
            }
        }
        startActivity(new Intent(this, ActivityAllNoteAndReminder.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_new_note, menu);
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Other menu items, including the home button, fall through to the superclass result
        // unchanged.
        if (menuItem.getItemId() == R.id.itemSaveNEWNOTE) {
            List<Fragment> list = getSupportFragmentManager().getFragments();
            boolean isReady = true;

            // stops at the first fragment whose input is not valid
            for (Fragment f : list) {
                if (f instanceof BaseFragment && !((BaseFragment) f).isValid()) {
                    isReady = false;
                    break;
                }
            }

            // With no BaseFragment attached the flag stays true, so saving simply returns to the
            // list.
            if (isReady) {
                startActivity(new Intent(this, ActivityAllNoteAndReminder.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }

        }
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

    /**
     * The first call wraps the superclass delegate and later calls return the same wrapper, so
     * AppCompat sees one delegate for the whole life of the activity.
     */
    @Override
    public AppCompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = new DelegateWrapper(super.getDelegate());
        }
        return delegate;
    }
}
