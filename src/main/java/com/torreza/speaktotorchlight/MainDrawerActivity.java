/*
 * Menu screen that wires each row to an action: opening other screens, composing a feedback email,
 * sharing the app, rating it in the store, or viewing the privacy page. onCreate builds the
 * interstitial ad manager and two CustomBanner views, finds the rows, and attaches click
 * listeners. Seven rows share onClick, while the rest and the toolbar get their own listener
 * objects. The back button goes through the same ad manager, whose backListener returns to
 * StartingAppActivity. getDelegate swaps in a cached DelegateWrapper around the framework
 * delegate.
 */
package com.torreza.speaktotorchlight;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.ads.InterstitialAdManager;
import com.calvaLia.CustomBanner;
import com.globalcoporation.speaktotorchlight.R;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.DelegateWrapper;

public class MainDrawerActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int DEFAULT_STATE;
    public LinearLayout aboutLayout;
    public DelegateWrapper delegate;
    public TextView appVersionView;
    public LinearLayout clapSettingLayout;
    public LinearLayout soundSensitivityLayout;
    public LinearLayout soundSettingLayout;
    public Toolbar toolbar;
    public LinearLayout versionLayout;

    /**
     * Created in onCreate and read by onBackPressed, so it must be set before any back press.
     */
    public InterstitialAdManager adManager;

    static {
        DEFAULT_STATE = 0;
    }

    // Shows the interstitial, then returns to the start screen.
    @Override public final void onBackPressed() {
        InterstitialAdManager manager = adManager;
        // The callback is set before showBackInterstitial is called; it opens the start screen and
        // finishes this activity so it does not stay on the back stack.
        manager.backListener = () -> {
            startActivity(new Intent(this, StartingAppActivity.class));
            finish();
        };
        manager.showBackInterstitial();
    }

    @Override
    public void onClick(View view) {
        // Dispatch on the clicked row's id; every case returns, and an id without a case falls to
        // default and does nothing.
        switch (view.getId()) {
            case R.id.llFeedback:
                // SENDTO with a mailto URI limits the chooser to email apps; the subject and body
                // both embed the app_name string.
                Intent intent = new Intent("android.intent.action.SENDTO",
                        Uri.fromParts("mailto", "feedback@contact.example", null));
                intent.putExtra("android.intent.extra.SUBJECT",
                        new StringBuilder("Feedback : ").append(getString(R.string.app_name)).toString());
                intent.putExtra("android.intent.extra.TEXT",
                        "How many star give to "
                                + getString(R.string.app_name)
                                + "? \n\n Ans : \n\n Your Suggestion : ");
                startActivity(Intent.createChooser(intent, "Send email..."));
                return;
            case R.id.llLans:
                startActivity(new Intent(this, LanguageActivity.class));
                // Finishing here removes this screen from the back stack, so leaving
                // LanguageActivity does not return to it.
                finish();
                return;
            case R.id.llMoreApps:
                startActivity(new Intent(this, MoreAppActivity.class));
                return;
            case R.id.llPrivacyPolicy:
                Intent privacyIntent = new Intent("android.intent.action.VIEW");
                privacyIntent.setData(Uri.parse("https://policy.example/privacy"));
                startActivity(privacyIntent);
                return;
            case R.id.llRate:
                // Builds a store details URI from this app's package id; if no installed app
                // handles that scheme, startActivity throws ActivityNotFoundException and a toast
                // is shown instead.
                Uri location = Uri.parse(new StringBuilder("market://details?id=").append(getPackageName()).toString());
                Intent goToMarket = new Intent("android.intent.action.VIEW", location);
                try {
                    startActivity(goToMarket);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.llShareApp:
                // Plain-text share started directly, not through createChooser as the feedback
                // email is; the text ends with the store web link for this package.
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.putExtra("android.intent.extra.TEXT",
                        getString(R.string.app_name)
                                + " Free App. Try it Now : https://play.google.com/store/apps/details?id="
                                + getPackageName());
                shareIntent.setType("text/plain");
                startActivity(shareIntent);
                return;
            case R.id.llHowToUse:
                startActivity(new Intent(this, HitMainActivity.class));
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_activity);

        (adManager = new InterstitialAdManager(this)).preloadInterstitial(
                "remote_main_drawer_inter_ad_on_off",
                "remote_main_drawer_inter_id");
        // The manager is preloaded with two keys just above, and the close listener is set after
        // that. Each CustomBanner below is set up with its own type key but the same banner and
        // native id keys.
        adManager.listener = new AdCloseCallback();
        
        ((CustomBanner) findViewById(R.id.customBanner)).setup(this,
                "remote_main_drawer_main_activity_banner_type",
                "remote_main_drawer_banner_id",
                "remote_main_drawer_native_id");
        
        ((CustomBanner) findViewById(R.id.customNative)).setup(this,
                "remote_main_drawer_native_type",
                "remote_main_drawer_banner_id",
                "remote_main_drawer_native_id");

        this.toolbar = findViewById(R.id.toolbar);
        this.aboutLayout = findViewById(R.id.llAbout);
        this.soundSensitivityLayout = findViewById(R.id.llSoundSensitivity);
        this.soundSettingLayout = findViewById(R.id.llSoundSetting);
        this.clapSettingLayout = findViewById(R.id.llClapSetting);
        this.versionLayout = findViewById(R.id.llVersion);
        this.appVersionView = findViewById(R.id.tvAppVersion);
        try {
            // versionName is parsed as a float, so a name of 1.0 shows as "Version  1.0", and the
            // same float goes to the version row's listener. That listener is attached only when
            // the package lookup succeeds.
            float version = Float
                    .parseFloat(this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName);
            this.appVersionView.setText("Version  " + version);
            this.versionLayout.setOnClickListener(new VersionToastClickListener(this, version));
        } catch (PackageManager.NameNotFoundException e) {
            // On NameNotFoundException the trace is printed, and both the version text and the
            // version row's listener stay unset.
            e.printStackTrace();
        }
        findViewById(R.id.llHowToUse).setOnClickListener(this);
        findViewById(R.id.llFeedback).setOnClickListener(this);
        findViewById(R.id.llMoreApps).setOnClickListener(this);
        findViewById(R.id.llRate).setOnClickListener(this);
        findViewById(R.id.llShareApp).setOnClickListener(this);
        findViewById(R.id.llLans).setOnClickListener(this);
        findViewById(R.id.llPrivacyPolicy).setOnClickListener(this);
        // These four row listeners and the toolbar's navigation listener each get this activity
        // and the value 1; they are separate from onClick.
        this.aboutLayout.setOnClickListener(new ClapSettingClickListener(this, 1));
        this.soundSensitivityLayout.setOnClickListener(new DrawerSensitivityClickListener(this, 1));
        this.soundSettingLayout.setOnClickListener(new DrawerNavigationClickListener(this, 1));
        this.clapSettingLayout.setOnClickListener(new NavigationClickListener(this, 1));
        this.toolbar.setNavigationOnClickListener(new ExitDrawerClickListener(this, 1));
    }

    @Override
    public final AppCompatDelegate getDelegate() {
        // Lazily wraps the framework delegate on the first call; later calls return the cached
        // wrapper, so every caller sees the same instance.
        if (this.delegate == null) {
            this.delegate = new DelegateWrapper(super.getDelegate());
        }
        return this.delegate;
    }
}
