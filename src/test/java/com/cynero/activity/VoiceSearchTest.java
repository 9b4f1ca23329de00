package com.cynero.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.speech.RecognizerIntent;
import android.widget.TextView;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.globalcoporation.speaktotorchlight.R;
import com.torreza.speaktotorchlight.MyApplication;
import com.torreza.speaktotorchlight.StartingAppActivity;


import core.VoiceSearchHelper;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 1, 2, 3 and 5: the grid, speaking to a target, launching an app by name, and quick start. */
@RunWith(RobolectricTestRunner.class)
public class VoiceSearchTest extends VoiceSearchTestBase {

    @Test
    public void gridShowsTheDisplayedTargetsWithHelpAndBackGoesToTheMenu() {
        // Uses the list kept before set-up, which holds the apps.db rows, instead of the test
        // targets.
        MyApplication.appList = savedApps;
        MainActivity seeded = Robolectric.buildActivity(MainActivity.class).setup().get();
        StringBuilder names = new StringBuilder();
        for (model.AppInfo info : seeded.apps) {
            names.append(info.name).append(',');
        }
        // Only rows with a search URL appear, in database order, with Apps last.
        assertEquals("apps.db rows with a search URL, then Apps", "Maps,Facebook,Flipkart,Translate,Twitter,Wikipedia,Duck Duck Go,"
                + "Amazon,Yahoo!,Reddit,Rotten Tomatoes,Bing,IMDb,Google Images,Apps,", names.toString());

        MyApplication.appList = targets;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Five targets, and one has status 0, so four tiles.
        assertEquals(4, activity.recyclerView.getAdapter().getItemCount());
        // The same object, not a copy, so the helper and the grid always see the same targets.
        assertSame(activity.apps, VoiceSearchHelper.appList);
        // Tile 1 is Apps, so hidden rows are dropped and the order is kept.
        assertEquals("Apps", ((TextView) row(activity.recyclerView, 1).findViewById(R.id.tvAppName)).getText().toString());

        shadowOf(activity).clickMenuItem(R.id.itemHelp);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The help overlay is added as the topmost child of the decor view.
        assertTrue(decor.getChildAt(decor.getChildCount() - 1) instanceof TapTargetView);

        activity.onBackPressed();
        assertEquals(StartingAppActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void spokenPhraseGoesToTheTappedTarget() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tile 0 is Bing, and the phrase is appended to its search URL.
        speak(activity, 0, "cats");
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.bing.com/search?q=cats", web.getDataString());

        // Tile 2 is Google, which has no URL. Its phrase goes out as a web search aimed at the
        // Google app's package.
        speak(activity, 2, "dogs");
        Intent google = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, google.getAction());
        assertEquals("com.google.android.googlequicksearchbox", google.getPackage());
        assertEquals("dogs", google.getStringExtra("query"));

        // From here unresolvable intents fail. Only an https browser and speech recognition are
        // registered, so the Facebook and Google apps are absent.
        shadowOf(app).checkActivities(true);
        IntentFilter browser = new IntentFilter(Intent.ACTION_VIEW);
        browser.addDataScheme("https");
        handler("browser", browser);
        handler("speech", new IntentFilter(RecognizerIntent.ACTION_RECOGNIZE_SPEECH));
        speak(activity, 3, "cats");
        assertEquals("without the Facebook app the web search opens", "https://facebook.com/search?q=cats", shadowOf(activity).getNextStartedActivity().getDataString());
        speak(activity, 2, "dogs");
        // The "No result found" text appears only after the main looper runs.
        ShadowLooper.idleMainLooper();
        assertTrue("without the Google app the user is told", shows(activity.getWindow().getDecorView(), "No result found"));
    }

    private void handler(String name, IntentFilter filter) {
        // Each handler gets its own package under com.example.
        ComponentName component = new ComponentName("com.example." + name, "com.example." + name + ".Main");
        // An implicit startActivity resolves only to activities whose filter has the DEFAULT
        // category.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    @Test
    public void appsTargetLaunchesTheMatchingAppOrSaysNoResult() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Uppercase "CAM" still finds Camera, so the match is case-insensitive and accepts a
        // prefix.
        speak(activity, 1, "CAM");
        assertEquals(camera, shadowOf(activity).getNextStartedActivity().getComponent());

        speak(activity, 1, "radio");
        // The speech request is the last start, so no app launch followed it.
        assertEquals("nothing started after the speech request", RecognizerIntent.ACTION_RECOGNIZE_SPEECH, shadowOf(activity).getNextStartedActivity().getAction());
        ShadowLooper.idleMainLooper();
        assertTrue(shows(activity.getWindow().getDecorView(), "No result found"));
    }

    @Test
    public void quickStartListensForTheSavedAppOnceOnOpening() {
        prefs.edit().putBoolean("quick_start", true).putString("quick_start_app", "Google").commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Quick start asks for speech at once, for the saved app.
        Intent request = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());
        assertEquals("Search on Google", request.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
        // Google is at index 2 of the targets.
        assertEquals(2, VoiceSearchHelper.targetIndex);

        // Resuming after a pause must not ask again. enabled is false after the first request.
        controller.pause().resume();
        assertNull(shadowOf(controller.get()).getNextStartedActivityForResult());
        assertFalse(VoiceSearchHelper.enabled);
    }
}
