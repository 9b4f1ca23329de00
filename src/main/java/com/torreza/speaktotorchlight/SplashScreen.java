/*
 * Runs the splash screen: three fade-in animations on the title texts and icon, a font loaded from
 * the "majalla.ttf" asset, and the app-wide night mode taken from the saved "them" preference.
 * Each resume starts a remote config fetch whose completion goes to SplashInitCallback, then
 * requests a messaging token. getSplashInterval reads a remotely configured interval with a local
 * cache as fallback. navigateNext picks the next screen by whether a language has been chosen.
 */
package com.torreza.speaktotorchlight;

import androidx.appcompat.app.DelegateWrapper;

import androidx.appcompat.app.AppCompatDelegate;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvaLia.AppOpenManager;
import com.globalcoporation.speaktotorchlight.R;
import com.google.firebase.messaging.FirebaseMessaging;

import app.ads.AdUtils;
import app.ads.InterstitialAdManager;
import t9.d_2;

public class SplashScreen extends AppCompatActivity {
    public static final int DEFAULT_STATE = 0;

    public TextView flashText, onText;
    public ImageView iconImage;
    public Animation flashAnimation, onAnimation, iconAnimation;
    public InterstitialAdManager interstitialAd;
    public PreferenceHelper onboardingChecker;
    public DelegateWrapper delegate;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_splash_screen);
        // Reset here so the app-open manager begins this launch with no ad marked as showing.
        AppOpenManager.isShowingAd = false;
        this.flashAnimation = AnimationUtils.loadAnimation(this, R.anim.fadein1);
        this.onAnimation = AnimationUtils.loadAnimation(this, R.anim.fadein2);
        this.iconAnimation = AnimationUtils.loadAnimation(this, R.anim.fadein3);
        this.flashText = this.findViewById(R.id.tvFlash);
        this.onText = this.findViewById(R.id.tvOn);
        this.iconImage = this.findViewById(R.id.ivIcon);
        // One typeface object is loaded from assets and shared by both text views.
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "majalla.ttf");
        this.flashText.setTypeface(typeface);
        this.onText.setTypeface(typeface);
        this.onboardingChecker = PreferenceHelper.getInstance(this);
        SharedPreferences sharedPreferences = this.getSharedPreferences("login", Context.MODE_PRIVATE);
        sharedPreferences.edit();
        // The theme is read under the key "them" and defaults to "system"; any value other than
        // the three cases leaves the default night mode unchanged.
        String theme = sharedPreferences.getString("them", "system");
        // Apply the saved theme as the default night mode
        switch (theme) {
            case "system":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
            case "dark":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case "light":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
        }
        this.flashText.setAnimation(this.flashAnimation);
        this.onText.setAnimation(this.onAnimation);
        this.iconImage.setAnimation(this.iconAnimation);
        // The listener is attached to the icon animation only; the two text animations run without
        // one.
        this.iconAnimation.setAnimationListener(new NoOpAnimationListener());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Configure and fetch remote config, then request the messaging token
        MyApplication.instance.remoteConfig = s7.e_2.c().b(t9.o_2.class).b("firebase");
        t9.j_2.a_2 configBuilder = new t9.j_2.a_2();
        configBuilder.b(2L);
        t9.j_2 configSettings = configBuilder.a();
        d_2 remoteConfig = MyApplication.instance.remoteConfig;
        com.google.android.gms.tasks.Tasks.call(remoteConfig.b, new t9.b_2(remoteConfig, configSettings));
        // Set before the completion listener is attached, so the flag is already true whenever
        // SplashInitCallback runs.
        AdUtils.isAppOpenShowing = true;
        // Registering with this activity scopes the listener to its lifecycle: the Tasks API
        // removes it once the activity stops, so it cannot fire on a stopped splash.
        MyApplication.instance.remoteConfig.a().addOnCompleteListener(this, new SplashInitCallback(this));
        com.google.firebase.messaging.a_2 store = FirebaseMessaging.p;
        FirebaseMessaging messaging;
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance(s7.e_2.c());
        }
        w8.a_2 tokenProvider = messaging.b;
        com.google.android.gms.tasks.Task tokenTask;
        // Uses the token provider when one is present; otherwise a TaskCompletionSource is
        // completed from the messaging executor, so both paths yield a Task that gets the same
        // completion listener.
        if (tokenProvider != null) {
            tokenTask = tokenProvider.b();
        } else {
            com.google.android.gms.tasks.TaskCompletionSource taskSource = new com.google.android.gms.tasks.TaskCompletionSource<>();
            messaging.h.execute(new z7.q(messaging, taskSource, 1));
            tokenTask = taskSource.getTask();
        }
        tokenTask.addOnCompleteListener(androidx.recyclerview.widget.b_2.o);
    }

    public final String getSplashInterval() {
        // The remote value wins and is cached in the "custom_ads" preferences; when it is empty
        // the cached value is used, and with no cache the result is the empty string. Example: a
        // remote "5" is stored and returned, and a later empty remote value returns "5" from the
        // cache.
        String s = MyApplication.instance.getConfigValue(this, "splash_interval");
        AdUtils.logDebug("splash_interval interstitial from firebase value " + s);
        SharedPreferences sharedPreferences = this.getSharedPreferences("custom_ads", Context.MODE_PRIVATE);
        if (s.length() == 0) {
            s = sharedPreferences.getString("splash_interval", "");
            AdUtils.logDebug("splash_interval interstitial from pref  value " + s);
        } else {
            sharedPreferences.edit().putString("splash_interval", s).apply();
        }
        return s;
    }

    public final void navigateNext() {
        Intent intent;
        // Users who already picked a language go to welcomeActivity, others to LanguageActivity;
        // finish removes the splash so back from the next screen does not show it again.
        if (onboardingChecker.isLanguageChosen()) {
            intent = new Intent(this, welcomeActivity.class);
        } else {
            intent = new Intent(this, LanguageActivity.class);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public final AppCompatDelegate getDelegate() {
        // Wraps AppCompat's delegate once and reuses the wrapper for every later call.
        if (this.delegate == null) {
            this.delegate = new DelegateWrapper(super.getDelegate());
        }
        return this.delegate;
    }
}
