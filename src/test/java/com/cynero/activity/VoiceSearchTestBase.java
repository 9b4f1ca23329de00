package com.cynero.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torreza.speaktotorchlight.MyApplication;

import core.VoiceSearchHelper;

import java.util.ArrayList;
import java.util.Arrays;

import model.AppInfo;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** Shared set-up of the voice-search tests: a target list, one launcher app, the prefs and the speech hand-off. */
abstract class VoiceSearchTestBase {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The prefs file the voice-search screens read and write.
     */
    final SharedPreferences prefs = app.getSharedPreferences("voice_search", 0);
    final ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Main");
    ArrayList<AppInfo> savedApps;
    /**
     * Five targets. Play Music has status 0, so it is hidden from the grid.
     */
    ArrayList<AppInfo> targets;
    private ArrayList<AppInfo> savedLaunchers;

    static AppInfo app(int id, String packageName, String name, String url, int status) {
        AppInfo info = new AppInfo();
        info.id = id;
        info.packageName = packageName;
        info.name = name;
        info.searchUrl = url;
        info.status = status;
        return info;
    }

    @Before
    public void setUpTargets() {
        // The app-wide lists are static, so they are kept here and restored after each test.
        savedApps = MyApplication.appList;
        savedLaunchers = MyApplication.launcherAppList;
        // Ids follow the apps.db seed rows: 12 Bing, 21 Apps, 6 Google, 7 Facebook.
        MyApplication.appList = targets = new ArrayList<>(Arrays.asList(
                app(12, "", "Bing", "https://www.bing.com/search?q=", 1),
                app(21, "Apps", "Apps", "Apps", 1),
                app(6, "com.google.android.googlequicksearchbox", "Google", "", 1),
                app(7, "com.facebook.katana", "Facebook", "https://facebook.com/search?q=", 1),
                app(1, "com.google.android.music", "Play Music", "", 0)));
        // Camera is the only launcher app, with id 0 and no search URL.
        MyApplication.launcherAppList = new ArrayList<>(Arrays.asList(app(0, camera.getPackageName(), "Camera", null, 0)));
        // Registering it under MAIN and LAUNCHER lets launch intents resolve to it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, launcher);
    }

    @After
    public void resetStatics() {
        MyApplication.appList = savedApps;
        MyApplication.launcherAppList = savedLaunchers;
        // Helper statics go back to their starting values so no test sees another's state.
        VoiceSearchHelper.appList = null;
        VoiceSearchHelper.matchedApps = null;
        VoiceSearchHelper.targetIndex = 0;
        VoiceSearchHelper.searchActive = false;
        VoiceSearchHelper.enabled = true;
    }

    static View row(RecyclerView list, int position) {
        // Runs pending layout first. Without it the view holder can be missing and
        // findViewHolderForAdapterPosition returns null.
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a tile, checks the speech request, and answers it with the given phrases. */
    static void speak(MainActivity activity, int tile, String... phrases) {
        row(activity.recyclerView, tile).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The tile must start speech recognition with request code 1. Anything else fails the
        // test.
        if (!RecognizerIntent.ACTION_RECOGNIZE_SPEECH.equals(request.intent.getAction()) || request.requestCode != 1) {
            throw new AssertionError("no speech request");
        }
        // Phrases return as EXTRA_RESULTS in the order given, so the first one counts as the top
        // result.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(phrases))));
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals this exactly.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
