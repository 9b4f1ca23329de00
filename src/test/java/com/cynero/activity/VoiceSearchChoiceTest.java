package com.cynero.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.globalcoporation.speaktotorchlight.R;

import core.VoiceSearchHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 4: with recognition choice on, the user picks a phrase or a matching app. */
@RunWith(RobolectricTestRunner.class)
public class VoiceSearchChoiceTest extends VoiceSearchTestBase {

    @Test
    public void pickedPhraseGoesToTheTarget() {
        prefs.edit().putBoolean("recognition_choice", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With choice on, the recognised phrases go to a list instead of straight to the tapped
        // target.
        speak(activity, 0, "cats", "hats");
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultsActivity.class.getName(), results.getComponent().getClassName());

        ResultsActivity list = Robolectric.buildActivity(ResultsActivity.class, results).setup().get();
        assertEquals(2, list.recyclerView.getAdapter().getItemCount());
        // Row 1 is the second phrase, "hats", searched with tile 0's Bing URL.
        row(list.recyclerView, 1).performClick();
        assertEquals("https://www.bing.com/search?q=hats", shadowOf(list).getNextStartedActivity().getDataString());
        assertTrue(list.isFinishing());
        // From here startActivity fails when nothing resolves the intent, so the next tap takes
        // the no-browser path.
        shadowOf(app).checkActivities(true);
        row(list.recyclerView, 0).performClick();
        assertEquals("without a browser the user is told", app.getString(R.string.no_result_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickedAppIsLaunched() {
        prefs.edit().putBoolean("recognition_choice", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        speak(activity, 1, "camera");
        assertEquals(SearchAppResult.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Only the camera launcher matches "camera". The static match list is what the next
        // screen, built without an intent, reads.
        assertEquals(1, VoiceSearchHelper.matchedApps.size());

        SearchAppResult list = Robolectric.buildActivity(SearchAppResult.class).setup().get();
        row(list.recyclerView, 0).performClick();
        assertEquals(camera, shadowOf(list).getNextStartedActivity().getComponent());
        assertTrue(list.isFinishing());
    }
}
