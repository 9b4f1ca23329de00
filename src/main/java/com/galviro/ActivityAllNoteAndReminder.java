/*
 * Shows the main list screen with three tabs, Notes, Reminders and Categories; its pages come from
 * a TabPagerAdapter sized by the tab count. Tab selection drives the ViewPager and swipes drive
 * the tabs, which keeps both on the same position. The toolbar's navigation button is handled by
 * OpenDrawerClickListener, and the back key leaves for StartingAppActivity.
 */
package com.galviro;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.torreza.speaktotorchlight.StartingAppActivity;
import com.globalcoporation.speaktotorchlight.R;
import com.google.android.material.tabs.TabLayout;

import app.dialog.OpenDrawerClickListener;

import androidx.core.content.ContextCompat;

import adapters.TabPagerAdapter;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.DelegateWrapper;

import hb.AppConfig;

public class ActivityAllNoteAndReminder extends AppCompatActivity implements TabLayout.OnTabSelectedListener {
    /**
     * The field is static, so it holds the toolbar of the most recently created instance and can
     * be reached without an activity reference. Each onCreate replaces it.
     */
    public static Toolbar toolbar;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public DelegateWrapper delegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       AppConfig.applyTheme(this);
        setContentView(R.layout.activity_all_notes_and_reminder);
        toolbar = findViewById(R.id.tbVoiceNote);
        tabLayout = findViewById(R.id.tabLayoutViewNoteAndReminder);
        viewPager = findViewById(R.id.viewPagerViewNoteAndReminder);
        setSupportActionBar(toolbar);

        ContextCompat.getDrawable(this, R.drawable.ic_remainder_icon_tab).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        ContextCompat.getDrawable(this, R.drawable.ic_categories_icon_tab).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        ContextCompat.getDrawable(this, R.drawable.ic_note_icon_tab).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        ContextCompat.getDrawable(this, R.drawable.ic_repeat_icon).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        tabLayout.addTab(tabLayout.newTab().setText("Notes").setIcon(R.drawable.ic_note_icon_tab));
        tabLayout.addTab(tabLayout.newTab().setText("Reminders").setIcon(R.drawable.ic_remainder_icon_tab));
        tabLayout.addTab(tabLayout.newTab().setText("Categories").setIcon(R.drawable.ic_categories_icon_tab));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The adapter receives 3, the number of tabs added just above. Pages pair with tabs by
        // index: 0 Notes, 1 Reminders, 2 Categories.
        final TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);

        tabLayout.setOnTabSelectedListener(this);

        // Keeps the selected tab in step with swipes, while onTabSelected covers the opposite
        // direction.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        toolbar.setNavigationOnClickListener(new OpenDrawerClickListener(this));
    }

    /**
     * Replaces the default back behaviour: it starts StartingAppActivity with no flags and
     * finishes this screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, StartingAppActivity.class));
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Setting the pager to the page it already shows leaves it in place, so reselecting only
        // matters if the two have diverged.
        viewPager.setCurrentItem(tab.getPosition());
    }

    /**
     * The first call creates a DelegateWrapper around the superclass delegate, and every later
     * call reuses it.
     */
    @Override
    public AppCompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = new DelegateWrapper(super.getDelegate());
        }
        return delegate;
    }
}
