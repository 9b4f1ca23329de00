package com.galviro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galviro.service.AlarmService;
import com.globalcoporation.speaktotorchlight.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import hb.AppPreferences;

/** The edit screen's note tab. */
@RunWith(RobolectricTestRunner.class)
public class EditNoteTest {
    @After
    public void reset() {
        NotesDb.resetStatics();
    }

    /**
     * Opens the editor for a note id and runs its posted loading before returning.
     */
    static ActivityEditNoteAndReminder edit(int noteId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityEditNoteAndReminder.class).putExtra("NOTEID", noteId);
        ActivityEditNoteAndReminder a = Robolectric.buildActivity(ActivityEditNoteAndReminder.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void loadsDictatesChangesCategoryAndSaves() {
        NotesDb.category("Work");
        NotesDb.category("Home");
        int id = NotesDb.note("hello", "Work", new Date());
        ActivityEditNoteAndReminder a = edit(id);
        // the open cancels the note's alarm through an immutable PendingIntent (found only if it was made so)
        assertNotNull(PendingIntent.getBroadcast(a, 111, new Intent(a, AlarmService.class), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE));
        EditText text = a.findViewById(R.id.edtAddNOTE);
        TextView category = a.findViewById(R.id.tvNoteCategoriesListADDNOTE);
        assertEquals("hello", text.getText().toString());
        assertEquals("Work", category.getText().toString());

        // The mic asks for speech recognition for a result.
        a.findViewById(R.id.ivVoiceMic).performClick();
        Intent speech = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("world")));
        shadowOf(a).receiveResult(speech, Activity.RESULT_OK, result);
        // The recognised text is appended after a space.
        assertEquals("hello world", text.getText().toString());

        category.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The list position is clicked, not the text; with these categories position 1 is Home.
        dialog.getListView().performItemClick(null, 1, 1);
        assertEquals("Home", category.getText().toString());

        // Saving stores both the edited text and the new category.
        shadowOf(a).clickMenuItem(R.id.itemSave);
        assertEquals("hello world|Home\n", NotesDb.rows("SELECT notes_detail, notes_category FROM notes"));
        assertEquals(ActivityAllNoteAndReminder.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backSavesOnlyWhenAutoSaveIsOn() {
        int id = NotesDb.note("draft", "No Category", new Date());
        ActivityEditNoteAndReminder a = edit(id);
        ((EditText) a.findViewById(R.id.edtAddNOTE)).setText("draft changed");
        // With auto save off, back leaves the row unchanged.
        a.onBackPressed();
        assertEquals("draft\n", NotesDb.rows("SELECT notes_detail FROM notes"));

        // Set before the editor is reopened for the same note.
        AppPreferences.getInstance(a).put("auto_save", true);
        a = edit(id);
        ((EditText) a.findViewById(R.id.edtAddNOTE)).setText("draft changed");
        a.onBackPressed();
        assertEquals("draft changed\n", NotesDb.rows("SELECT notes_detail FROM notes"));
    }
}
