/*
 * Shows a three-column grid of the entries from MyApplication.appList whose status is 1 and
 * handles the speech result that returns with request code 1. VoiceSearchHelper.targetIndex
 * selects the entry the spoken phrase applies to. The "recognition_choice" preference decides
 * between two paths: act at once on the first recognized phrase, or show every candidate in
 * ResultsActivity or SearchAppResult. onResume can start a quick-start voice search by itself, and
 * onPause clears VoiceSearchHelper.enabled after a search so the next resume does not start
 * another. Back press goes through the interstitial manager, whose listener opens
 * StartingAppActivity.
 */
package com.cynero.activity;

import androidx.appcompat.app.AppCompatDelegate;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.InterstitialAdManager;

import com.calvaLia.CustomBanner;
import com.torreza.speaktotorchlight.MyApplication;
import com.torreza.speaktotorchlight.StartingAppActivity;
import com.globalcoporation.speaktotorchlight.R;
import com.google.android.material.snackbar.Snackbar;

import core.VoiceSearchHelper;

import model.AppInfo;
import data.PrefsHelper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.DelegateWrapper;

import java.util.ArrayList;
import java.util.Objects;

import util.StringUtil;

import recycler.SpacingItemDecoration;

import ui.AdLoadListener;
import ui.MainBackClickListener;
import ui.search.AppAdapter;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;

public class MainActivity extends AppCompatActivity {

    /**
     * Created on the first call to getDelegate and returned on every later call.
     */
    public DelegateWrapper delegate;
    public AppAdapter adapter;
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public LinearLayout mainLayout;
    /**
     * Entries with status 1, in the order of MyApplication.appList. VoiceSearchHelper.appList is
     * assigned this same list object, so both names refer to one list.
     */
    public ArrayList<AppInfo> apps;
    /**
     * Created in onCreate. onBackPressed uses it and installs its backListener, so it must exist
     * before any back press.
     */
    public InterstitialAdManager interstitialAdManager;


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Snackbar snackbar;

        // Request code 1 is the speech request. Cancelled or empty replies
        // are ignored without any message.
        if (requestCode == 1 && resultCode == RESULT_OK && (data != null)) {
            // Candidate phrases from the recognizer. The immediate paths read only results.get(0),
            // so they expect at least one phrase.
            ArrayList<String> results = data.getStringArrayListExtra("android.speech.extra.RESULTS");
            boolean found = false;

            // With the preference off, the phrase is acted on here and the method returns. With it
            // on, control goes to the list screens further down.
            if (!PrefsHelper.getInstance(this).getBoolean("recognition_choice")) {
                // VoiceSearchHelper.targetIndex holds the index into apps of the entry that
                // started the search. onResume sets it for quick start, and it must still be valid
                // when the result arrives.
                if (!apps.get(VoiceSearchHelper.targetIndex).name.equals("Apps")) {

                    // Throws NullPointerException for an entry with no package name, before any
                    // intent is built.
                    String selectedPackage = Objects.requireNonNull(apps.get(VoiceSearchHelper.targetIndex).packageName);

                    // 65535 is the largest char value and equals none of the case labels 0 to 7.
                    // Any package not listed below therefore reaches the default branch. For
                    // example, a package not in this list gets a SEARCH intent aimed at that
                    // package.
                    char choice = 65535;
                    // A String switch compares with equals, so the package name has to match a
                    // label exactly. An entry whose package name is the empty string goes to case
                    // 2.
                    switch (selectedPackage) {
                        case "":
                            choice = 2;
                            break;
                        case "com.flipkart.android":
                            choice = 1;
                            break;
                        case "com.twitter.android":
                            choice = 4;
                            break;
                        case "com.google.android.apps.maps":
                            choice = 5;
                            break;
                        case "com.google.android.apps.photos":
                            choice = 6;
                            break;
                        case "com.google.android.googlequicksearchbox":
                            choice = 0;
                            break;
                        case "com.facebook.katana":
                            choice = 7;
                            break;
                        case "Apps":
                            choice = 3;
                            break;
                    }

                    Intent intent;

                    // Branches that start their own activity return at once. The others only build
                    // the intent, which the shared startActivity after the switch launches.
                    switch (choice) {
                        case 0:
                            // Sends the phrase as the "query" extra of a web-search intent,
                            // limited to that one package.
                            intent = new Intent("android.intent.action.WEB_SEARCH");
                            intent.setPackage("com.google.android.googlequicksearchbox");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("query", results.get(0));
                            break;
                        case 1:

                            // First tries to view searchUrl plus the phrase inside the named
                            // package. If starting it throws, for example because that package is
                            // absent, the same URI is built without a package, so any handler can
                            // take it at the shared startActivity below. The phrase is appended
                            // without encoding, so "red shoes" becomes the literal tail of the URI
                            // string.
                            try {
                                Intent flipkartIntent = new Intent("android.intent.action.VIEW", Uri.parse(apps.get(VoiceSearchHelper.targetIndex).searchUrl + results.get(0)));
                                flipkartIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                flipkartIntent.setPackage("com.flipkart.android");
                                startActivity(flipkartIntent);
                                return;
                            } catch (Exception e) {
                                intent = new Intent("android.intent.action.VIEW", Uri.parse(apps.get(VoiceSearchHelper.targetIndex).searchUrl + results.get(0)));

                                break;
                            }
                        // Plain view of searchUrl plus the phrase, with no package restriction and
                        // no NEW_TASK flag.
                        case 2:
                            intent = new Intent("android.intent.action.VIEW", Uri.parse(apps.get(VoiceSearchHelper.targetIndex).searchUrl + results.get(0)));

                            break;
                        case 3:

                            // Treats the spoken phrase itself as a package name. When no launch
                            // intent exists, the method returns without a message.
                            intent = getPackageManager().getLaunchIntentForPackage(results.get(0));
                            if (intent == null) {
                                return;
                            }
                            break;
                        case 4:

                            try {
                                // Tries the app's search scheme with the phrase as q. No package
                                // is set, so any handler of that scheme may open it. If starting
                                // fails, the entry's searchUrl plus the phrase is used instead.
                                Intent twitterIntent = new Intent("android.intent.action.VIEW", Uri.parse("twitter://search?q=" + results.get(0)));
                                twitterIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(twitterIntent);
                                return;
                            } catch (Exception e) {
                                intent = new Intent("android.intent.action.VIEW", Uri.parse(apps.get(VoiceSearchHelper.targetIndex).searchUrl + results.get(0)));

                                break;
                            }
                        case 5:

                            // Puts the phrase in the map URL's q parameter and limits the intent
                            // to the maps package. If nothing handles it, the
                            // ActivityNotFoundException catch below shows the snackbar.
                            Uri mapsUri = Uri.parse(StringUtil.concat("http://maps.google.co.in/maps?q=", results.get(0)));
                            intent = new Intent("android.intent.action.VIEW", mapsUri);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setPackage("com.google.android.apps.maps");
                            break;
                        case 6:

                            // Always opens the same fixed URI; the spoken phrase is not used in
                            // this branch.
                            Uri photosUri = Uri.parse("https://photos.google.com/search/abc");

                            intent = new Intent("android.intent.action.VIEW", photosUri);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setPackage("com.google.android.apps.photos");

                            break;
                        case 7:

                            try {
                                // The deep link carries no phrase. Only the fallback, searchUrl
                                // plus the phrase, includes what was said.
                                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("fb://search")));
                                return;
                            } catch (Exception e) {
                                intent = new Intent("android.intent.action.VIEW", Uri.parse(apps.get(VoiceSearchHelper.targetIndex).searchUrl + results.get(0)));


                                break;
                            }
                        default:
                            // Sends the phrase as the "query" extra of a SEARCH intent addressed
                            // to the entry's own package.
                            intent = new Intent("android.intent.action.SEARCH");
                            intent.setPackage(apps.get(VoiceSearchHelper.targetIndex).packageName);
                            intent.putExtra("query", results.get(0));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            break;
                    }
                    // When no app serves the intent, for example a SEARCH intent for the package
                    // or a fallback URL with no browser, the user is told instead.
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Snackbar.make(mainLayout, "No result found", Snackbar.LENGTH_LONG).show();
                    }

                } else {

                    // The entry named "Apps" looks for the first launcher app whose label contains
                    // the phrase, ignoring case. For example, "cam" matches "Camera". toLowerCase
                    // uses the default locale.
                    int i = 0;
                    while (true) {
                        if (i < MyApplication.launcherAppList.size()) {
                            if (MyApplication.launcherAppList.get(i).name.toLowerCase().contains(results.get(0).toLowerCase())) {
                                found = true;
                                break;
                            }
                            i++;
                        } else {
                            break;
                        }
                    }
                    if (found) {
                        // From here on, the matched app's package name replaces the spoken phrase
                        // as the query in every branch.
                        String appPackage = MyApplication.launcherAppList.get(i).packageName;

                        String selectedPackage = Objects.requireNonNull(apps.get(VoiceSearchHelper.targetIndex).packageName);

                        // Same package-to-branch mapping as above, with the same sentinel for
                        // unlisted packages.
                        char choice = 65535;
                        switch (selectedPackage) {
                            case "":
                                choice = 2;
                                break;
                            case "com.flipkart.android":
                                choice = 1;
                                break;
                            case "com.twitter.android":
                                choice = 4;
                                break;
                            case "com.google.android.apps.maps":
                                choice = 5;
                                break;
                            case "com.google.android.apps.photos":
                                choice = 6;
                                break;
                            case "com.google.android.googlequicksearchbox":
                                choice = 0;
                                break;
                            case "com.facebook.katana":
                                choice = 7;
                                break;
                            case "Apps":
                                choice = 3;
                                break;
                        }
                        // Each branch starts its own intent directly instead of sharing one
                        // startActivity at the end.
                        switch (choice) {
                            case 0:
                                Intent webSearchIntent = new Intent("android.intent.action.WEB_SEARCH");
                                webSearchIntent.setPackage("com.google.android.googlequicksearchbox");
                                webSearchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                webSearchIntent.putExtra("query", appPackage);

                                startActivity(webSearchIntent);
                                found = true;
                                break;
                            case 1:
                                try {
                                    Intent flipkartIntent = new Intent("android.intent.action.VIEW", Uri.parse(apps.get(VoiceSearchHelper.targetIndex).searchUrl + appPackage));
                                    flipkartIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    flipkartIntent.setPackage("com.flipkart.android");

                                    startActivity(flipkartIntent);

                                    found = true;
                                } catch (Exception e) {
                                    Intent fallbackIntent = new Intent("android.intent.action.VIEW", Uri.parse(apps.get(VoiceSearchHelper.targetIndex).searchUrl + appPackage));

                                    startActivity(fallbackIntent);
                                    found = true;
                                    break;
                                }
                                break;
                            case 2:

                                Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(apps.get(VoiceSearchHelper.targetIndex).searchUrl + appPackage));

                                startActivity(viewIntent);
                                found = true;
                                break;
                            case 3:

                                // For an entry whose package name is "Apps", the matched app is
                                // opened through its launch intent. A null launch intent starts
                                // nothing.
                                Intent launchIntent = getPackageManager().getLaunchIntentForPackage(appPackage);
                                if (launchIntent != null) {

                                    startActivity(launchIntent);
                                    found = true;
                                    break;
                                }
                                break;
                            case 4:
                                try {
                                    Intent twitterIntent = new Intent("android.intent.action.VIEW", Uri.parse("twitter://search?q=" + appPackage));
                                    twitterIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                    startActivity(twitterIntent);

                                    found = true;
                                } catch (Exception e) {
                                    Intent fallbackIntent = new Intent("android.intent.action.VIEW", Uri.parse(apps.get(VoiceSearchHelper.targetIndex).searchUrl + appPackage));

                                    startActivity(fallbackIntent);
                                    found = true;
                                    break;
                                }
                                break;
                            case 5:

                                Uri mapsUri = Uri.parse(StringUtil.concat("http://maps.google.co.in/maps?q=", appPackage));
                                Intent mapsIntent = new Intent("android.intent.action.VIEW", mapsUri);
                                mapsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mapsIntent.setPackage("com.google.android.apps.maps");

                                startActivity(mapsIntent);
                                found = true;
                                break;
                            case 6:
                                Uri photosUri = Uri.parse("https://photos.google.com/search/abc");
                                Intent photosIntent = new Intent("android.intent.action.VIEW", photosUri);
                                photosIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                photosIntent.setPackage("com.google.android.apps.photos");

                                startActivity(photosIntent);
                                found = true;
                                break;
                            case 7:

                                try {
                                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("fb://search")));

                                    found = true;
                                } catch (Exception e) {
                                    Intent fallbackIntent = new Intent("android.intent.action.VIEW", Uri.parse(apps.get(VoiceSearchHelper.targetIndex).searchUrl + appPackage));

                                    startActivity(fallbackIntent);
                                    found = true;
                                    break;
                                }
                                break;
                            default:
                                Intent searchIntent = new Intent("android.intent.action.SEARCH");
                                searchIntent.setPackage(apps.get(VoiceSearchHelper.targetIndex).packageName);
                                searchIntent.putExtra("query", appPackage);
                                searchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                startActivity(searchIntent);
                                found = true;
                                break;
                        }

                        if (!found) {
                            snackbar = Snackbar.make(mainLayout, "No result found", Snackbar.LENGTH_LONG);
                        } else {
                            return;
                        }
                    } else {
                        // No launcher app label contained the phrase.
                        snackbar = Snackbar.make(mainLayout, "No result found", Snackbar.LENGTH_LONG);
                    }

                    snackbar.show();
                }
                return;
            }

            // List path. Any entry other than "Apps" hands every recognized phrase to
            // ResultsActivity under the "result" key.
            if (!apps.get(VoiceSearchHelper.targetIndex).name.equals("Apps")) {

                Intent resultsIntent = new Intent(this, ResultsActivity.class);
                resultsIntent.putStringArrayListExtra("result", results);

                startActivity(resultsIntent);
            } else {
                // Collects all matching launcher apps, not only the first. Each match is copied
                // into a new AppInfo that holds its name, package and icon.
                ArrayList matches = new ArrayList();
                for (int i = 0; i < MyApplication.launcherAppList.size(); i++) {
                    if (MyApplication.launcherAppList.get(i).name.toLowerCase().contains(results.get(0).toLowerCase())) {
                        AppInfo appInfo = new AppInfo();
                        appInfo.name = MyApplication.launcherAppList.get(i).name;

                        appInfo.packageName = MyApplication.launcherAppList.get(i).packageName;

                        appInfo.icon = MyApplication.launcherAppList.get(i).icon;

                        matches.add(appInfo);
                    }
                }
                if (matches.size() != 0) {
                    // Must be assigned before the startActivity below, because SearchAppResult
                    // reads this static field in its onCreate.
                    VoiceSearchHelper.matchedApps = matches;

                    Intent searchResultIntent = new Intent(this, SearchAppResult.class);
                    startActivity(searchResultIntent);
                } else {
                    snackbar = Snackbar.make(mainLayout, "No result found", Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
            }
        }
    }

    public final void onBackPressed() {
        // The listener is installed before showBackInterstitial so the manager can call it.
        // Opening StartingAppActivity and finishing happen only inside it. super.onBackPressed is
        // never called, so the default back action does not run.
        interstitialAdManager.backListener = () -> {
            startActivity(new Intent(MainActivity.this, StartingAppActivity.class));
            finish();

        };
        interstitialAdManager.showBackInterstitial();

    }

    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main_voice_search);
        interstitialAdManager = new InterstitialAdManager(this);
        // Preloading in onCreate comes before any back press that calls showBackInterstitial.
        interstitialAdManager.preloadInterstitial("remote_voice_search_main_activity_inter_ad_on_off", "remote_voice_search_main_activity_inter_id");
        interstitialAdManager.listener = new AdLoadListener();

        CustomBanner customBanner = findViewById(R.id.customBanner);
        // Both banner views get the same two id keys and differ only in their first key.
        customBanner.setup(this, "remote_voice_search_main_activity_banner_type", "remote_voice_search_main_activity_banner_id", "remote_voice_search_main_activity_native_id");
        CustomBanner customNative = findViewById(R.id.customNative);
        customNative.setup(this, "remote_voice_search_main_activity_native_type", "remote_voice_search_main_activity_banner_id", "remote_voice_search_main_activity_native_id");

        toolbar = findViewById(R.id.tbVoiceSearch);
        recyclerView = findViewById(R.id.recyclerView);
        mainLayout = findViewById(R.id.llMain);

        setSupportActionBar(toolbar);

        // The list is rebuilt from the shared app list on every create. Its order fixes the
        // indexes stored in VoiceSearchHelper.targetIndex.
        apps = new ArrayList<>();

        // Keeps only entries with status 1, in their existing order.
        for (int i = 0; i < MyApplication.appList.size(); i++) {
            if (MyApplication.appList.get(i).status == 1) {

                apps.add(MyApplication.appList.get(i));
            }
        }

        // Publishes the list so code outside this activity can reach the same entries by index.
        VoiceSearchHelper.appList = apps;

        recyclerView.setLayoutManager(new GridLayoutManager(MainActivity.this, 3));

        recyclerView.addItemDecoration(new SpacingItemDecoration());

        adapter = new AppAdapter(this, apps);

        recyclerView.setAdapter(adapter);

        // The toolbar's navigation button is handled by MainBackClickListener, separately from
        // onBackPressed.
        toolbar.setNavigationOnClickListener(new MainBackClickListener(this));

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.itemHelp) {

            View helpView = toolbar.findViewById(R.id.itemHelp);
            TapTarget tourHighlightBuilder = TapTarget.forView(helpView, "Voice Search", "1. Click On Voice Search \n\n" + "2. Select Your Search Widget \n\n" + "3. Say Your Search Words \n\n" + "4. See Your Search Result \n\n");

            tourHighlightBuilder.outerCircleAlpha(0.96f);
            tourHighlightBuilder.targetCircleColor(R.color.white);
            tourHighlightBuilder.outerCircleColor(R.color.red);
            tourHighlightBuilder.titleTextSize(20);
            tourHighlightBuilder.titleTextColor(R.color.white);
            tourHighlightBuilder.descriptionTextSize(12);
            tourHighlightBuilder.titleTextColor(R.color.white);
            tourHighlightBuilder.descriptionTextColor(R.color.white);
            tourHighlightBuilder.textTypeface(Typeface.SANS_SERIF);
            tourHighlightBuilder.drawShadow(true);
            tourHighlightBuilder.cancelable(false);
            tourHighlightBuilder.tintTarget(true);
            tourHighlightBuilder.targetRadius(40);

            TapTargetView.showFor(this, tourHighlightBuilder);

        }
        // Settings and Sort start a new voice-search screen when they close, so this one finishes.
        if (menuItem.getItemId() == R.id.itemSetting || menuItem.getItemId() == R.id.itemSort) {
            startActivity(new Intent(this, menuItem.getItemId() == R.id.itemSetting ? SettingActivity.class : SortActivity.class));
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * With quick start on and VoiceSearchHelper.enabled set, it finds the first entry whose name
     * equals the saved "quick_start_app" (default "Google"). targetIndex is set before the search
     * starts so that onActivityResult reads the same entry. With no matching name, nothing starts.
     */
    public final void onResume() {
        super.onResume();

        if (PrefsHelper.getInstance(this).getBoolean("quick_start") && VoiceSearchHelper.enabled) {
            for (int i = 0; i < apps.size(); i++) {
                if (apps.get(i).name.equals(PrefsHelper.getInstance(this).preferences.getString("quick_start_app", "Google"))) {
                    VoiceSearchHelper.targetIndex = i;
                    VoiceSearchHelper.startVoiceSearch(this, i, apps.get(i).name);
                    return;
                }
            }
        }
    }

    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_voice_search, menu);
        return true;
    }

    /**
     * When a search was marked active, both flags are cleared so the resume after the speech reply
     * does not start quick start again. Any other pause sets enabled back to true.
     */
    public final void onPause() {
        super.onPause();
        if (VoiceSearchHelper.searchActive) {
            VoiceSearchHelper.enabled = false;
            VoiceSearchHelper.searchActive = false;
            return;
        }
        VoiceSearchHelper.enabled = true;
    }

    @Override
    public final AppCompatDelegate getDelegate() {
        if (this.delegate == null) {
            this.delegate = new DelegateWrapper(super.getDelegate());
        }
        return this.delegate;
    }
}
