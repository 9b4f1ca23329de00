package com.galviro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.globalcoporation.speaktotorchlight.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Date;

import hb.AppPreferences;

/** Drawer, backup export/import and settings. */
@RunWith(RobolectricTestRunner.class)
public class DrawerBackupSettingsTest {
    @After
    public void reset() {
        NotesDb.resetStatics();
    }

    /**
     * Takes the next started activity off the queue, so each call sees a new one.
     */
    private static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drawerRowsOpenTheirScreensAndBackReturnsHome() {
        DrawerActivity d = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        d.findViewById(R.id.llAllNote).performClick();
        assertEquals(ActivityAllNoteAndReminder.class.getName(), started(d));
        // A fresh drawer for each row, since a click may finish the one before.
        d = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        d.findViewById(R.id.llImportExport).performClick();
        assertEquals(ActivityExportImport.class.getName(), started(d));
        // Only the import/export row is asserted to finish the drawer.
        assertTrue(d.isFinishing());
        d = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        d.findViewById(R.id.llSetting).performClick();
        assertEquals(ActivitySetting.class.getName(), started(d));
        d = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        // Back from the drawer goes to the notes home.
        d.onBackPressed();
        assertEquals(ActivityAllNoteAndReminder.class.getName(), started(d));
    }

    @Test
    public void exportAsksPermissionThenCopiesTheDatabaseAndImportRestoresIt() {
        NotesDb.note("kept", "No Category", new Date());
        ActivityExportImport a = Robolectric.buildActivity(ActivityExportImport.class).setup().get();
        a.findViewById(R.id.btnImport).performClick();
        // Index 1 of the request is READ_EXTERNAL_STORAGE, so the request names at least two
        // permissions.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions[1]);
        // With both granted, the same button runs the action instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.findViewById(R.id.btnImport).performClick();
        confirm();
        // Importing before any export gives the dont_exported toast.
        assertEquals(a.getString(R.string.dont_exported), ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.btnExport).performClick();
        confirm();
        assertEquals("Please wait", ShadowToast.getTextOfLatestToast());
        // The backup is written to "Voice Note/voice_note.db" under external storage.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Voice Note/voice_note.db").length() > 0);

        // A note added after the export is gone after the import, so the whole database is
        // replaced.
        NotesDb.note("after backup", "No Category", new Date());
        a.findViewById(R.id.btnImport).performClick();
        confirm();
        assertEquals("kept\n", NotesDb.rows("SELECT notes_detail FROM notes"));
    }

    @Test
    public void settingsStoreThemeTextSizeAutoSaveAndTone() {
        ActivitySetting s = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        AppPreferences prefs = AppPreferences.getInstance(s);
        s.findViewById(R.id.llThemeColor).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        confirm();
        // The chosen list position is stored as the theme index.
        assertEquals(2, prefs.getInt("voice_note_theme_color", -1));
        // Index 2 stores the pink colour value.
        assertEquals(s.getResources().getColor(R.color.voice_note_pink), prefs.getInt("theme_color", 0));
        // A theme change restarts the settings screen.
        assertEquals(ActivitySetting.class.getName(), started(s));

        s.findViewById(R.id.llTextSize).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        // Text size position 2 stores 22.
        assertEquals(22, prefs.getInt("text_size", 0));
        // One click turns auto save on, starting from off.
        s.findViewById(R.id.llAutoSave).performClick();
        assertTrue(prefs.isAutoSaveEnabled());

        s.findViewById(R.id.llReminderTone).performClick();
        Intent picker = shadowOf(s).getNextStartedActivityForResult().intent;
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
        Uri tone = Uri.parse("content://media/internal/audio/media/7");
        // The picked URI is stored as its string form.
        shadowOf(s).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, tone));
        assertEquals(tone.toString(), prefs.getString("reminder_tone"));
    }
}
