package com.torreza.speaktotorchlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.globalcoporation.speaktotorchlight.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

/**
 * Language picker: one language is marked at a time, and Done leads to the welcome screen on the
 * first run and to the settings list after that.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
    /**
     * Each pair is a language's row followed by its radio button. The test clicks index 0 and then
     * index 1 of every pair, so the order inside a pair matters.
     */
    static final int[][] ROWS = {
            {R.id.rlFrench, R.id.rbFrench}, {R.id.rlHindi, R.id.rbHindi}, {R.id.rlEnglish, R.id.rbEnglish},
            {R.id.rlSpanish, R.id.rbSpanish}, {R.id.rlGerman, R.id.rbGerman},
            {R.id.rlIndonesian, R.id.rbIndonesian}, {R.id.rlPortuguese, R.id.rbPortuguese}};
    final Locale startLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        a7.yf.m(startLocale);
        // Done on the first run switches the JVM default to French, as asserted below. Left that
        // way, later tests would run in French.
        Locale.setDefault(startLocale);
    }

    @Test
    public void eachRowAndEachRadioMarksOnlyItsLanguage() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        for (int[] tapped : ROWS) {
            for (int which = 0; which < 2; which++) {
                // Clicking the row and clicking its radio must each leave exactly one language
                // marked, in both the radio and the row.
                activity.findViewById(tapped[which]).performClick();
                for (int[] row : ROWS) {
                    // This compares array references, not contents. It is true only for the pair
                    // just tapped, since every entry of ROWS is a distinct array.
                    boolean on = row == tapped;
                    assertEquals(on, ((RadioButton) activity.findViewById(row[1])).isChecked());
                    assertEquals(on, activity.findViewById(row[0]).isSelected());
                }
            }
        }
    }

    @Test
    public void doneOnFirstRunSavesTheLanguageAndShowsTheWelcomeInIt() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        activity.findViewById(R.id.rlFrench).performClick();
        activity.findViewById(R.id.ivDone).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(welcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        PreferenceHelper prefs = PreferenceHelper.getInstance(activity);
        // The key is spelled exactly as the app stores it. The "" fallback would only show up if
        // nothing was saved.
        assertEquals("fr", prefs.prefs.getString("pref_key_langugage_code", ""));
        assertTrue(prefs.isLanguageChosen());
        assertEquals("fr", Locale.getDefault().getLanguage());
        welcomeActivity welcome = Robolectric.buildActivity(welcomeActivity.class, next).setup().get();
        assertEquals("fr", welcome.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // French button labels prove the locale reached the next screen's resources, not only the
        // JVM default.
        assertEquals("Passer", ((TextView) welcome.findViewById(R.id.btnSkip)).getText().toString());
        assertEquals("Suivant", ((TextView) welcome.findViewById(R.id.btn_next)).getText().toString());
    }

    @Test
    public void laterRunsReturnToTheSettingsList() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        activity.findViewById(R.id.ivDone).performClick();
        // Started intents share one queue. Taking this one off means the next read returns the
        // second screen's intent.
        shadowOf(activity).getNextStartedActivity();

        LanguageActivity again = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // After a run that saved without any tap, the second start shows English as checked.
        assertTrue(((RadioButton) again.findViewById(R.id.rbEnglish)).isChecked());
        again.findViewById(R.id.rbPortuguese).performClick();
        again.findViewById(R.id.ivDone).performClick();
        assertEquals(MainDrawerActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals("pt", PreferenceHelper.getInstance(again).prefs.getString("pref_key_langugage_code", ""));

        LanguageActivity third = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        third.onBackPressed();
        assertEquals(MainDrawerActivity.class.getName(), shadowOf(third).getNextStartedActivity().getComponent().getClassName());
    }
}
