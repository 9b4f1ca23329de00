/*
 * Lets the user choose between the normal and the voice calculator before opening the calculator
 * screen. At creation it sets up two ad views and preloads an interstitial, with
 * SelectionActivityRefresher as the ad manager's listener. A button click records the choice in
 * selectedMode and either opens the calculator at once or shows an interstitial first. Back goes
 * through the ad manager's back-interstitial and only navigates to the start screen from its
 * finish callback. A help menu item shows a one-off tap-target tutorial.
 */
package com.rennerio.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import app.ads.AdUtils;
import app.ads.InterstitialAdManager;
import app.listeners.BackPressClickListener;
import app.listeners.SelectionActivityRefresher;
import app.listeners.ThemeDialogOpener;

import com.calvaLia.CustomBanner;
import com.torreza.speaktotorchlight.MyApplication;
import com.torreza.speaktotorchlight.StartingAppActivity;
import com.globalcoporation.speaktotorchlight.R;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.DelegateWrapper;

import callbacks.SelectionStateListener;

import model.CalculatorSelectionHelper;

import util.ExpressionEvaluator;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;

public class ActivityCalculatorSelection extends AppCompatActivity implements View.OnClickListener, SelectionStateListener {
    public DelegateWrapper compatDelegate;

    public CalculatorSelectionHelper selectionHelper;
    public InterstitialAdManager interstitialAd;

    /**
     * Set to 101 for the normal button and 102 for the voice button before any ad is shown; it
     * stays 0 until a click.
     */
    public int selectedMode;

    public ImageView darkOverlay;
    public ImageView normalButton;
    public ImageView voiceButton;
    public Toolbar toolbar;
    public String pendingTag;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator_selection);
        // Each ad view is configured with a type key plus the shared banner and native id keys for
        // this screen.
        this.selectionHelper = new CalculatorSelectionHelper(this);
        ((CustomBanner) findViewById(R.id.customBanner)).setup(this, "remote_calculator_selection_banner_type", "remote_calculator_selection_banner_id", "remote_calculator_selection_native_id");
        ((CustomBanner) findViewById(R.id.customNative)).setup(this, "remote_calculator_selection_native_type", "remote_calculator_selection_banner_id", "remote_calculator_selection_native_id");
        // The interstitial is preloaded at creation so it can be ready when a calculator button is
        // tapped.
        this.interstitialAd = new InterstitialAdManager(this);
        this.interstitialAd.preloadInterstitial("remote_calculator_selection_inter_ad_on_off", "remote_calculator_selection_inter_id");
        // The listener is installed before any show call, so an ad shown from onClick reports to
        // it.
        this.interstitialAd.listener = new SelectionActivityRefresher(this);
        this.normalButton = findViewById(R.id.ivbtnCalNormal);
        this.voiceButton = findViewById(R.id.ivbtnCalVoice);
        this.toolbar = findViewById(R.id.tbCalculatorSelection);
        this.darkOverlay = findViewById(R.id.ivDark);
        super.setSupportActionBar(this.toolbar);
        this.voiceButton.setOnClickListener(this);
        this.normalButton.setOnClickListener(this);
        // The toolbar's navigation arrow is handled by BackPressClickListener, and tapping the
        // dark overlay opens the theme dialog.
        this.toolbar.setNavigationOnClickListener(new BackPressClickListener(this));
        this.darkOverlay.setOnClickListener(new ThemeDialogOpener(this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help_view, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.itemHelp) {
            // The tutorial anchors on the help item's view inside the toolbar, and the text lists
            // the steps for voice input.
            View helpItem = this.toolbar.findViewById(R.id.itemHelp);
            TapTarget highlightBuilder = TapTarget.forView(helpItem, "Calculator By Voice", "1. Click On Calculator By Voice \n\n2. Select Voice Calculator \n\n3. Click On Mike Icon \n\n4. Speak Your Calculation \n\n ( Eg : Twenty Five + Twenty Five ) \n\n5. See Your Result ! \n\n");
            highlightBuilder.targetCircleColor(R.color.white);
            highlightBuilder.outerCircleColor(R.color.red);
            highlightBuilder.titleTextSize(20);
            highlightBuilder.titleTextColor(R.color.white);
            highlightBuilder.descriptionTextSize(14);
            highlightBuilder.titleTextColor(R.color.white);
            highlightBuilder.descriptionTextColor(R.color.white);
            highlightBuilder.textTypeface(Typeface.SANS_SERIF);
            highlightBuilder.drawShadow(true);
            // Not cancelable, so the overlay stays until the user taps the target itself.
            highlightBuilder.cancelable(false);
            highlightBuilder.tintTarget(true);
            highlightBuilder.targetRadius(40);
            // The builder settings above only take effect once showFor attaches the tap-target
            // view to this activity.
            TapTargetView.showFor(this, highlightBuilder);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        // A fresh callback is installed on each back press. Leaving for the start screen happens
        // only when the ad manager calls onFinished.
        interstitialAd.backListener = new InterstitialAdManager.OnFinishedListener() {
            @Override
            public final void onFinished() {
                startActivity(new Intent(ActivityCalculatorSelection.this, StartingAppActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        };
        this.interstitialAd.showBackInterstitial();
    }

    public final void openNormalCalculator() {
        // The static voiceMode flag is the only difference between the two modes. Both methods
        // open the same calculator screen with CLEAR_TOP and close this one.
        ExpressionEvaluator.voiceMode = false;
        startActivity(new Intent(this, ActivityVoiceCalculatorScreen.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    public final void openVoiceCalculator() {
        ExpressionEvaluator.voiceMode = true;
        startActivity(new Intent(this, ActivityVoiceCalculatorScreen.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    public final void onStateChanged(boolean enabled, int state) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivbtnCalNormal:
                // MyApplication.pendingCount is raised on every calculator click, whether or not
                // an ad is shown.
                this.selectedMode = 101;
                MyApplication.pendingCount++;
                // The calculator opens directly when the click interval has not passed or no ad
                // manager exists. Otherwise the interstitial is shown and opening is left to the
                // ad flow.
                if (!AdUtils.isClickIntervalPassed(this) || this.interstitialAd == null) {
                    openNormalCalculator();
                    return;
                } else {
                    // Both buttons pass the same voice-calculator ad keys, so selectedMode is what
                    // tells the choices apart.
                    this.interstitialAd.showInterstitial("remote_voice_calculator_inter_ad_on_off", "remote_voice_calculator_inter_id");
                    return;
                }
            case R.id.ivbtnCalVoice:
                this.selectedMode = 102;
                MyApplication.pendingCount++;
                if (!AdUtils.isClickIntervalPassed(this) || this.interstitialAd == null) {
                    openVoiceCalculator();
                    return;
                } else {
                    this.interstitialAd.showInterstitial("remote_voice_calculator_inter_ad_on_off", "remote_voice_calculator_inter_id");
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final AppCompatDelegate getDelegate() {
        // The delegate is wrapped once on first request and the cached wrapper is returned
        // afterwards.
        if (this.compatDelegate == null) {
            this.compatDelegate = new DelegateWrapper(super.getDelegate());
        }
        return this.compatDelegate;
    }
}
