/*
 * Main screen of the voice-SMS feature: a toolbar, a three-page pager (compose, inbox, outbox) and
 * a drawer of speech settings. onCreate restores the two setting switches from AppPrefs, builds
 * the pager and starts SmsReciveService, which onDestroy stops. The SmsCallback methods push a
 * picked contact or message body into the compose page and switch to it. The language row fetches
 * recognizer languages into AppData.languageList through an ordered broadcast and lists them in a
 * single-choice dialog. A permission result with request code 123 loads stored messages and starts
 * the service.
 */
package com.briroro.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.torreza.speaktotorchlight.StartingAppActivity;
import com.globalcoporation.speaktotorchlight.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.briroro.Service.SmsReciveService;
import com.briroro.SpeechRecognizetion.LanguageDetailsChecker;
import com.briroro.fragment.InboxFragment;
import com.briroro.fragment.MainFragment;
import com.briroro.fragment.OutboxFragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.DelegateWrapper;


import app.sms.SmsCallback;

import data.AppData;
import data.SmsLoadTask;

import app.sms.DismissClickListener;
import listeners.LanguageSelectListener;
import listeners.ToolbarNavListener;
import listeners.WarningOkListener;

import adapters.MainPagerAdapter;

import prefs.AppPrefs;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;

import androidx.core.app.ActivityCompat;

/**
 * Acts as its own click, switch-change and SmsCallback listener; each handler dispatches on the
 * view id.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SmsCallback {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public DrawerLayout drawerLayout;
    public Toolbar toolbar;
    public LinearLayout recognitionLanguageLayout, recognitionVariantsLayout, standardVoiceAppLayout;
    public SwitchCompat recognitionVariantsSwitch, standardVoiceAppSwitch;
    /**
     * Set when a required permission is denied and there is no rationale to show.
     */
    public boolean permissionDenied = false;
    /**
     * Guards setupTabs so that the pager and warning dialog are built only once, whether from
     * onCreate or from a later permission grant.
     */
    public boolean pagesInitialized = false;
    public AlertDialog.Builder warningDialog;
    public DelegateWrapper appCompatDelegate;

    @Override
    public void onSave(String displayName, String address) {
        // Looks up the first pager page by its fragment tag; the result is null until that page's
        // fragment has been added.
        MainFragment mainFragment = (MainFragment) getSupportFragmentManager()
                .findFragmentByTag("android:switcher:2131231587:0");
        if (mainFragment != null) {
            // submitItem chips a generated entry (display name, address) marked valid.
            mainFragment.recipientEdit.submitItem(displayName, address);
            // Switches to the compose page so the new recipient is visible.
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onRemove(String body) {
        // Same lookup as onSave, so it does nothing while the compose page does not exist.
        MainFragment mainFragment = (MainFragment) getSupportFragmentManager()
                .findFragmentByTag("android:switcher:2131231587:0");
        if (mainFragment != null) {
            // Replaces any text already typed with the given body.
            mainFragment.messageEdit.setText(body);
            viewPager.setCurrentItem(0);
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        View drawerView = drawerLayout.findViewById(R.id.nav_view);
        // Back first closes an open drawer; only when the drawer is closed does it leave for
        // StartingAppActivity.
        if (drawerView != null && drawerLayout.isDrawerOpen(drawerView)) {
            drawerLayout.closeDrawers();
        } else {
            Intent intent = new Intent(MainActivity.this, StartingAppActivity.class);
            startActivity(intent);
            // finish removes this screen, so pressing back on the starting screen does not return
            // here.
            finish();
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llRecognitionVariants:
                // Tapping the row flips its switch, which fires onCheckedChanged and saves the new
                // value.
                recognitionVariantsSwitch.toggle();
                break;
            case R.id.llStandardVoiceApp:
                standardVoiceAppSwitch.toggle();
                break;
            case R.id.llRecognitionLanguage:
                // sendOrderedBroadcast returns at once, and LanguageDetailsChecker runs on the
                // main thread only after this handler returns. This click therefore reads the list
                // as it was: an empty list shows the toast below, and a later click sees the
                // filled list.
                if (AppData.languageList.size() == 0 || AppData.languageList == null) {
                    Intent detailsIntent = new Intent(RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS);
                    detailsIntent.setPackage("com.google.android.googlequicksearchbox");
                    sendOrderedBroadcast(
                            detailsIntent,
                            null,
                            new LanguageDetailsChecker(),
                            null,
                            Activity.RESULT_OK,
                            null,
                            null);
                }
                // Preselects the stored lan_tag code, or en-US when none is stored; if no entry
                // matches, the first language stays checked.
                int checkedItem = 0;
                int languageCount = AppData.languageList.size();
                String[] languageNamesArray = new String[languageCount];
                SharedPreferences preferences = AppPrefs.getInstance(this).preferences;
                String languageSelected = preferences.getString("lan_tag", "en-US");
                for (int i = 0; i < AppData.languageList.size(); i++) {
                    // Names keep the order of AppData.languageList, so an index chosen in the
                    // dialog maps straight to that list.
                    languageNamesArray[i] = AppData.languageList.get(i).displayName;
                    if (languageSelected.equals(AppData.languageList.get(i).code)) {
                        checkedItem = i;
                    }
                }
                if (languageCount != 0) {
                    AlertDialog.Builder builder
                            = new AlertDialog.Builder(this);
                    builder.setTitle("Speech Language");
                    builder.setSingleChoiceItems(
                            languageNamesArray, checkedItem, new LanguageSelectListener(this));
                    builder.setNegativeButton("Cancel", new DismissClickListener());
                    builder.show();
                } else {
                    Toast.makeText(this, "No language found", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_write_byvoice);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewPager);
        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        toolbar = findViewById(R.id.tbVoiceSMS);
        recognitionLanguageLayout = findViewById(R.id.llRecognitionLanguage);
        recognitionVariantsLayout = findViewById(R.id.llRecognitionVariants);
        standardVoiceAppLayout = findViewById(R.id.llStandardVoiceApp);
        recognitionVariantsSwitch = findViewById(R.id.scRecognitionVariants);
        standardVoiceAppSwitch = findViewById(R.id.scStandardVoiceApp);
        setSupportActionBar(toolbar);
        // The switches are set from preferences before their listeners are attached below, so
        // restoring them does not write the values back.
        recognitionVariantsSwitch.setChecked(AppPrefs.getInstance(this).getBoolean("show_recognition_variants", false));
        standardVoiceAppSwitch.setChecked(AppPrefs.getInstance(this).getBoolean("standard_voice_app",true));
        setupTabs();
        pagesInitialized = true;
        Intent svc = new Intent(getBaseContext(), SmsReciveService.class);
        // The service holds the SMS receiver; onDestroy stops it.
        startService(svc);
        toolbar.setNavigationOnClickListener(new ToolbarNavListener(this));
        recognitionVariantsLayout.setOnClickListener(this);
        standardVoiceAppLayout.setOnClickListener(this);
        standardVoiceAppSwitch.setOnCheckedChangeListener(this);
        recognitionVariantsSwitch.setOnCheckedChangeListener(this);
        recognitionLanguageLayout.setOnClickListener(this);
    }


    /**
     * Builds the pager once from onCreate; a later permission grant finds pagesInitialized set.
     */
    public void setupTabs() {
        // The warning preference defaults to true, so the dialog keeps showing until false is
        // stored under that key.
        boolean showWarning = AppPrefs.getInstance(this).getBoolean("warning", true);
        if (showWarning) {
            warningDialog = new AlertDialog.Builder(this);
            warningDialog.setTitle(R.string.warning);
            warningDialog.setMessage("This app may cost you money by sending message.");
            warningDialog.setPositiveButton(
                    "Ok",
                   new WarningOkListener(this));
            // Not cancelable, so only the Ok button dismisses it.
            warningDialog.setCancelable(false);
            warningDialog.create();
            warningDialog.show();
        }
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager());
        // Pages are added in the order compose, inbox, outbox; the tab positions 0 to 2 below and
        // the page-0 lookup in the callbacks depend on this order.
        adapter.addFragment(new MainFragment());
        adapter.addFragment(new InboxFragment());
        adapter.addFragment(new OutboxFragment());
        viewPager.setAdapter(adapter);
        // Keeps all three pages alive, which lets onSave find the compose page after a tab
        // change.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setIcon(getResources().getDrawable(R.drawable.ic_edit));
        tabLayout.getTabAt(1).setText("INBOX");
        tabLayout.getTabAt(2).setText("OUTBOX");
        // Assumes the TabLayout's first child is a LinearLayout holding one LinearLayout per tab;
        // each tab is then resized to wrap its content.
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            LinearLayout tabView = (LinearLayout) tabStrip.getChildAt(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            tabView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Saves each switch under the same key that onCreate reads back.
        switch (buttonView.getId()) {
            case R.id.scRecognitionVariants:
                AppPrefs.getInstance(this).putBoolean("show_recognition_variants", isChecked);
                break;
            case R.id.scStandardVoiceApp:
                AppPrefs.getInstance(this).putBoolean("standard_voice_app", isChecked);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_sms_voice, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if(id == R.id.itemSetting){
            // The settings item toggles the nav_view drawer: it closes the drawer when open and
            // opens it otherwise.
            View drawerView = drawerLayout.findViewById(R.id.nav_view);
            if (drawerView != null && drawerLayout.isDrawerOpen(drawerView)) {
                drawerLayout.closeDrawers();
            } else {
                View endDrawer = drawerLayout.findViewById(R.id.nav_view);
                if (endDrawer == null) {
                    // Fails loudly when the layout has no nav_view.
                    throw new IllegalArgumentException("No drawer view found with gravity "
                            + "RIGHT");
                }
                drawerLayout.openDrawer(endDrawer);
            }
        }

        if(id == R.id.itemHelp) {
            View itemHelp = toolbar.findViewById(R.id.itemHelp);
            // Shows a highlight over the help item with numbered usage steps; cancelable(false)
            // below keeps a tap outside from dismissing it.
            TapTarget tapTarget = TapTarget.forView(itemHelp, "SMS By Voice", "1. Click On SMS BY VOICE Button \n\n2. Tap On Mike Icon \n\n3. Speak Your Vocie Message \n\n4. Share Your Message \n\n5. See Your Messages in Inbox and Outbox \n\n");
            tapTarget.targetCircleColor(R.color.white);
            tapTarget.outerCircleColor(R.color.red);
            tapTarget.titleTextSize(20);
            tapTarget.titleTextColor(R.color.white);


            // A later call overrides an earlier one for the same setting.
            tapTarget.descriptionTextSize(12);
            tapTarget.titleTextColor(R.color.white);
            tapTarget.descriptionTextColor(R.color.white);
            tapTarget.textTypeface(Typeface.SANS_SERIF);
            tapTarget.drawShadow(true);
            tapTarget.cancelable(false);
            tapTarget.tintTarget(true);
            tapTarget.targetRadius(40);
            TapTargetView.showFor(this, tapTarget);
        }
        // Both handled items also reach the superclass call.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Intent svc = new Intent(getBaseContext(), SmsReciveService.class);
        // Stopping the service runs its onDestroy, which unregisters the SMS receiver.
        stopService(svc);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Expects four results in the order READ_SMS, READ_CONTACTS, SEND_SMS, RECORD_AUDIO, the
        // same pairing the rationale checks below use. The code indexes all four, so any non-empty
        // result must hold four entries.
        if (requestCode == 123) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED
                        && grantResults[3] == PackageManager.PERMISSION_GRANTED) {
                    // Load the inbox and outbox messages
                    if (AppData.inboxMessages.size() == 0 || AppData.outboxMessages.size() == 0) {
                        // Reloads when either list is empty; for example, an empty outbox triggers
                        // a load even when the inbox has entries.
                        new SmsLoadTask(this).execute(this);
                    }


                    // Normally already true from onCreate, in which case the pager is not rebuilt.
                    if (!pagesInitialized) {
                        setupTabs();

                        pagesInitialized = true;

                    }
                    Intent svc = new Intent(getBaseContext(), SmsReciveService.class);
                    // Starting a service that is already running does not call its onCreate again,
                    // so the receiver is not registered twice.
                    startService(svc);

                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED
                        && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_SMS) || grantResults[1] == PackageManager.PERMISSION_DENIED
                        && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS) || grantResults[2] == PackageManager.PERMISSION_DENIED
                        && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.SEND_SMS) || grantResults[3] == PackageManager.PERMISSION_DENIED
                        && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
                    // && binds tighter than ||, so this is set when any one permission is denied
                    // with no rationale to show, such as after the user chose not to be asked
                    // again.
                    permissionDenied = true;
                }
            }
        }
    }

    @Override
    public AppCompatDelegate getDelegate() {
        // Created on the first call and cached, so every later call returns the same wrapper
        // around the superclass delegate.
        if (appCompatDelegate == null) {
            appCompatDelegate = new DelegateWrapper(super.getDelegate());
        }
        return appCompatDelegate;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !permissionDenied) {
            permissionDenied = false;
        }
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();

    }
}
