package com.rennerio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.globalcoporation.speaktotorchlight.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import model.HistoryItem;
import storage.AdsInitializer;
import util.ExpressionEvaluator;

/** The calculator screen, by keys and by voice, saving each result. */
@RunWith(RobolectricTestRunner.class)
public class VoiceCalculatorScreenTest {
    @After
    public void reset() {
        ExpressionEvaluator.voiceMode = false;
    }

    /**
     * Keys are found by their label and separated by spaces. Every grid child is cast to Button,
     * and a label with no matching key is skipped silently.
     */
    private static void press(Activity activity, String keys) {
        ViewGroup grid = activity.findViewById(R.id.glKeys);
        for (String key : keys.split(" ")) {
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (((Button) grid.getChildAt(i)).getText().toString().equals(key)) {
                    grid.getChildAt(i).performClick();
                }
            }
        }
    }

    @Test
    public void keysBuildTheExpressionAndEqualsShowsAndSavesTheResult() {
        ActivityVoiceCalculatorScreen activity = Robolectric.buildActivity(ActivityVoiceCalculatorScreen.class).setup().get();
        // The mic is hidden when voice mode is off.
        assertEquals(View.GONE, activity.findViewById(R.id.ivMic).getVisibility());
        press(activity, "1 2 + 5 * 3 =");
        assertEquals("12+5*3", ((TextView) activity.findViewById(R.id.tvExpression)).getText().toString());
        assertEquals("27", ((TextView) activity.findViewById(R.id.tvAnswer)).getText().toString());
        // Index 0 is the latest entry.
        HistoryItem saved = AdsInitializer.getInstance().getHistory().get(0);
        assertEquals("12+5*3", saved.detail);
        assertEquals("27", saved.answer);

        // DEL then C clears the input. "7/" ends in an operator, so the error text shows and
        // nothing is saved, leaving the count at 1.
        press(activity, "DEL C 7 / =");
        assertEquals(activity.getString(R.string.calculation_error), ((TextView) activity.findViewById(R.id.tvAnswer)).getText().toString());
        assertEquals(1, AdsInitializer.getInstance().getHistory().size());

        activity.findViewById(R.id.ivHistory).performClick();
        assertEquals(ActivityCalculatorHistory.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void voiceModeEvaluatesTheSpokenExpression() {
        // The flag is read while the screen is set up, so it has to be set before the build.
        ExpressionEvaluator.voiceMode = true;
        ActivityVoiceCalculatorScreen activity = Robolectric.buildActivity(ActivityVoiceCalculatorScreen.class).setup().get();
        activity.findViewById(R.id.ivMic).performClick();
        // The mic starts speech recognition for a result.
        Intent speech = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        // The recognised phrase goes through fromSpeech and then evaluate, and is saved like a
        // typed one.
        shadowOf(activity).receiveResult(speech, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("12 plus 5 times 3"))));
        assertEquals("27", ((TextView) activity.findViewById(R.id.tvAnswer)).getText().toString());
        assertEquals("12+5*3", AdsInitializer.getInstance().getHistory().get(0).detail);
        // A result does not switch voice mode off.
        assertTrue(ExpressionEvaluator.voiceMode);
    }
}
