/*
 * Acts as a hub screen: click listeners go on its sound, flashlight, click-here, animal, add-link
 * and back views, and it turns clap detection on or off. Each resume calls updateClapService. That
 * method reads the "application_enable" preference and starts or stops ClapDetectService to match.
 * It then fades out the add-link image and clap background, and 200 ms later posts a runnable for
 * the on or off state. An InterstitialAdManager is created and preloaded in onCreate, and back
 * navigation goes through its back interstitial before opening StartingAppActivity.
 */
package com.torreza.speaktotorchlight;

import androidx.appcompat.app.DelegateWrapper;

import androidx.appcompat.app.AppCompatDelegate;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calvaLia.CustomBanner;
import com.globalcoporation.speaktotorchlight.R;
import com.cynero.Utils.ClapDetectService;

import app.ads.InterstitialAdManager;
import helper.PrefsHelper2;

public class SoundAndTourchActivity extends AppCompatActivity {
    public static final int DEFAULT_STATE = 0;
    public LinearLayout clickHereLayout;
    public RelativeLayout soundLayout, flashLightLayout;
    public TextView clickHereText, tapToActiveText;
    public ImageView backImage, addLinkImage, animalImage, clapBackground;
    public DelegateWrapper delegate;
    /**
     * Created and preloaded in onCreate, so it is non-null by the time onBackPressed uses it.
     */
    public InterstitialAdManager interstitialAd;

    @Override
    public final void onBackPressed() {
        // The navigation is handed to the ad manager as a callback instead of running directly, so
        // it happens when the manager invokes backListener around showBackInterstitial; finish
        // keeps this hub off the back stack.
        interstitialAd.backListener = () -> {
            startActivity(new Intent(SoundAndTourchActivity.this, StartingAppActivity.class));
            finish();
        };
        interstitialAd.showBackInterstitial();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_sound_and_tourch);
        this.soundLayout = this.findViewById(R.id.rlSound);
        this.clickHereLayout = this.findViewById(R.id.loClickHere);
        this.flashLightLayout = this.findViewById(R.id.rlFlashLight);
        this.clickHereText = this.findViewById(R.id.tvClickHere);
        this.tapToActiveText = this.findViewById(R.id.tvTapToActive);
        this.addLinkImage = this.findViewById(R.id.ivAddLink);
        this.animalImage = this.findViewById(R.id.ivAnimal);
        this.clapBackground = this.findViewById(R.id.ivBackgroundClap);
        this.backImage = this.findViewById(R.id.ivBack);
        this.clickHereLayout.setOnClickListener(new SoundSensitivityClickListener(this, 1));
        this.backImage.setOnClickListener(new SoundAndTorchNavClickListener(this, 1));
        this.soundLayout.setOnClickListener(new SoundOpenClickListener(this, 1));
        this.flashLightLayout.setOnClickListener(new MultiNavClickListener(this, 2));
        this.animalImage.setOnClickListener(new AppEnableToggleListener(this));
        this.addLinkImage.setOnClickListener(new ClapSettingClickListener(this, 2));
        this.clickHereText.setOnClickListener(NoOpClickListener.INSTANCE);
        this.interstitialAd = new InterstitialAdManager(this);
        // The first key names the remote on/off switch for this ad and the second its ad unit id;
        // the callback listener is attached afterwards on the same instance.
        this.interstitialAd.preloadInterstitial("remote_sound_and_tourch_inter_ad_on_off", "remote_sound_and_tourch_inter_id");
        this.interstitialAd.listener = new SoundAndTourchCallback(this);
        ((CustomBanner)this.findViewById(R.id.customNative)).setup(this, "remote_sound_and_tourch_native_type", "remote_sound_and_tourch_banner_id", "remote_sound_and_tourch_native_id");
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.preloadAnimal();
        final View addLinkImage = this.addLinkImage;
        try {
            // Shows the add-link image and hides the animal image before updateClapService runs,
            // which then fades the add-link image out again; each catch branch also ends in GONE.
            addLinkImage.setVisibility(View.VISIBLE);
        }
        catch (Exception ex) {
            addLinkImage.setVisibility(View.GONE);
        }
        final View animalImage = this.animalImage;
        try {
            animalImage.setVisibility(View.GONE);
        }
        catch (Exception ex2) {
            animalImage.setVisibility(View.GONE);
        }
        this.updateClapService();
    }

    /**
     * Runs a 200 ms alpha animation from 0 to 1 but sets VISIBLE at once rather than when the
     * animation ends; fadeOut mirrors this from 1 to 0 and sets GONE immediately.
     */
    public final void fadeIn(final View view) {
        final Animation animation = new AlphaAnimation(0.0F, 1.0F);
        animation.setDuration(200L);
        view.startAnimation(animation);
        view.setVisibility(View.VISIBLE);
    }

    public final void fadeOut(final View view) {
        final Animation animation = new AlphaAnimation(1.0F, 0.0F);
        animation.setDuration(200L);
        view.startAnimation(animation);
        view.setVisibility(View.GONE);
    }

    public final void updateClapService() {
        // The flag defaults to false, so with no stored value the off branch runs, stopping only a
        // running service and showing the inactive toast.
        if (PrefsHelper2.getBoolean(this, "application_enable", false)) {
            if (!PrefsHelper2.isServiceRunning(ClapDetectService.class, this)) {
                // From API 26 (Android O) a service started while the app may be in the background
                // has to be launched as a foreground service; older versions use plain
                // startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    this.startForegroundService(new Intent(this, ClapDetectService.class));
                } else {
                    this.startService(new Intent(this, ClapDetectService.class));
                }
            }
            this.preloadAnimal();
            this.fadeOut(this.addLinkImage);
            this.fadeOut(this.clapBackground);
            // The 200 ms delay equals the fade duration, so the on-state runnable runs once the
            // fade-outs would have finished; posting to the main looper keeps it on the UI thread.
            new Handler(Looper.getMainLooper()).postDelayed(new ClapOnStateRunnable(this), 200L);
        } else {
            // The service is stopped only if running, but the toast is shown on every resume while
            // detection is disabled.
            if (PrefsHelper2.isServiceRunning(ClapDetectService.class, this)) {
                this.stopService(new Intent(this, ClapDetectService.class));
            }
            this.preloadAnimal();
            this.fadeOut(this.addLinkImage);
            this.fadeOut(this.clapBackground);
            new Handler(Looper.getMainLooper()).postDelayed(new ClapOffStateRunnable(this), 200L);
            Toast.makeText(SoundAndTourchActivity.this, "inactive transfer services please active", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final AppCompatDelegate getDelegate() {
        // Wraps AppCompat's delegate once and reuses the wrapper for every later call.
        if (this.delegate == null) {
            this.delegate = new DelegateWrapper(super.getDelegate());
        }
        return this.delegate;
    }

    public final void preloadAnimal() {
        String animalPath = PrefsHelper2.getString(this, "SET_IMAGE_ANIMAL", "file:///android_asset/animal/cat.png");
        if (animalPath != null) {
            animalPath.contains("animal_add");
        }
    }
}
