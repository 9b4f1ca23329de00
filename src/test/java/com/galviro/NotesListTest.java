package com.galviro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.globalcoporation.speaktotorchlight.R;
import com.torreza.speaktotorchlight.StartingAppActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The notes home and its Notes tab. */
@RunWith(RobolectricTestRunner.class)
public class NotesListTest {
    @After
    public void reset() {
        NotesDb.resetStatics();
    }

    /**
     * Runs the work the screen posts on opening before returning it.
     */
    private ActivityAllNoteAndReminder home() {
        ActivityAllNoteAndReminder a = Robolectric.buildActivity(ActivityAllNoteAndReminder.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static RecyclerView list(ActivityAllNoteAndReminder a) {
        return NotesDb.list(a, R.id.rvNotesList);
    }

    /**
     * A hidden view reads as "", so a row without a day header gives "".
     */
    private static String text(RecyclerView rv, int row, int id) {
        TextView t = rv.getChildAt(row).findViewById(id);
        return t.getVisibility() == View.VISIBLE ? t.getText().toString() : "";
    }

    @Test
    public void homeHasThreeTabsBackGoesToStartAndNavOpensDrawer() {
        ActivityAllNoteAndReminder a = home();
        com.google.android.material.tabs.TabLayout tabs = a.findViewById(R.id.tabLayoutViewNoteAndReminder);
        assertEquals("Notes Reminders Categories", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        a.onBackPressed();
        // Back from the notes home starts StartingAppActivity.
        assertEquals(StartingAppActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        ActivityAllNoteAndReminder b = home();
        // The toolbar's first touchable is taken as its navigation button.
        b.findViewById(R.id.tbVoiceNote).getTouchables().get(0).performClick();
        assertEquals(DrawerActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        assertTrue(b.isFinishing());
    }

    @Test
    public void listShowsNotesNewestFirstWithDayHeadersCategoryAndEmptyView() {
        ActivityAllNoteAndReminder empty = home();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.llNoNotes).getVisibility());
        // Cleared between the two homes opened in this test.
        NotesDb.resetStatics();
        // Inserted oldest first; the list must reverse this to today 08:00, today 07:00, then
        // three days ago.
        NotesDb.note("old note", "No Category", NotesDb.daysFromNow(-3, 9, 0));
        NotesDb.note("today one", "Work", NotesDb.daysFromNow(0, 8, 0));
        NotesDb.note("today two", "No Category", NotesDb.daysFromNow(0, 7, 0));
        RecyclerView rv = list(home());
        assertEquals(3, rv.getChildCount());
        // Splitting on "-" keeps the "dd MMM yyyy" day part.
        String today = NotesDb.format(NotesDb.daysFromNow(0, 8, 0)).split("-")[0];
        String old = NotesDb.format(NotesDb.daysFromNow(-3, 9, 0)).split("-")[0];
        assertEquals(today, text(rv, 0, R.id.tvDateNotesRAW));
        // The second note of the same day shows no header.
        assertEquals("", text(rv, 1, R.id.tvDateNotesRAW));
        assertEquals(old, text(rv, 2, R.id.tvDateNotesRAW));
        assertEquals("old note", text(rv, 2, R.id.tvNoteDetailRaw));
        // Joined so the assertion holds whichever of today's rows carries "Work"; "No Category"
        // shows no label.
        assertEquals("Work", text(rv, 0, R.id.tvNotesCategoryRAW) + text(rv, 1, R.id.tvNotesCategoryRAW));
    }

    @Test
    public void fortyNotesOnThreeDaysSortWithoutBreakingTheComparatorContract() {
        // 40 notes on three days (14, 13 and 13) give many equal dates; TimSort only checks the
        // comparator contract on lists of 32 or more.
        for (int i = 0; i < 40; i++) {
            NotesDb.note("note " + i, "No Category", NotesDb.daysFromNow(-(i % 3), 8, 0));
        }
        RecyclerView rv = list(home());
        // The newest day comes first.
        assertEquals(NotesDb.format(new java.util.Date()).split("-")[0], text(rv, 0, R.id.tvDateNotesRAW));
    }

    @Test
    public void searchFilterAndCloseNarrowAndRestoreTheList() {
        NotesDb.category("Shop");
        NotesDb.note("Buy MILK", "Shop", NotesDb.daysFromNow(0, 8, 0));
        NotesDb.note("call mom", "No Category", NotesDb.daysFromNow(0, 9, 0));
        ActivityAllNoteAndReminder a = home();
        RecyclerView rv = list(a);
        androidx.appcompat.widget.Toolbar tb = a.findViewById(R.id.tbVoiceNote);
        SearchView search = (SearchView) tb.getMenu().findItem(R.id.itemSearch).getActionView();
        // Matching ignores case: "milk" finds "Buy MILK".
        search.setQuery("milk", false);
        assertEquals(1, list(a).getChildCount());
        assertEquals("Buy MILK", text(rv, 0, R.id.tvNoteDetailRaw));
        // An empty query restores every note.
        search.setQuery("", false);
        assertEquals(2, list(a).getChildCount());

        shadowOf(a).clickMenuItem(R.id.itemFilter);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // "All" is first, so position 1 is the only category, Shop.
        assertEquals("All", dialog.getListView().getAdapter().getItem(0));
        dialog.getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list(a).getChildCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.llSpinnerView).getVisibility());
        assertEquals("Shop", ((TextView) a.findViewById(R.id.tvNoteCategoriesList)).getText().toString());
        a.findViewById(R.id.ivCloseNoteCategoriesSpinner).performClick();
        assertEquals(2, list(a).getChildCount());
        // After closing the filter, the day headers are back to one per day.
        assertEquals("", text(rv, 1, R.id.tvDateNotesRAW));
        assertEquals(View.GONE, a.findViewById(R.id.llSpinnerView).getVisibility());
    }

    @Test
    public void filterWithNoNotesToastsAndHelpShowsTheTour() {
        ActivityAllNoteAndReminder a = home();
        shadowOf(a).clickMenuItem(R.id.itemFilter);
        // With no notes, the filter gives a toast instead of the dialog.
        assertEquals(a.getString(R.string.no_note_found), ShadowToast.getTextOfLatestToast());
        shadowOf(a).clickMenuItem(R.id.itemHelp);
        shadowOf(Looper.getMainLooper()).idle();
        android.view.ViewGroup decor = (android.view.ViewGroup) a.getWindow().getDecorView();
        // The tour is added as the last child of the decor view.
        assertTrue(decor.getChildAt(decor.getChildCount() - 1) instanceof TapTargetView);
    }

    @Test
    public void longPressShowsTheSelectionOverlayOverTheRow() {
        NotesDb.note("first", "No Category", NotesDb.daysFromNow(0, 8, 0));
        ActivityAllNoteAndReminder a = home();
        list(a).getChildAt(0).findViewById(R.id.rlNoteRawFILE).performLongClick();
        View overlay = list(a).getChildAt(0).findViewById(R.id.rlNoteRawFILESELECTED);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // The overlay must take the row's size, not just become visible.
        assertTrue(overlay.getHeight() > 0);
    }

    @Test
    public void tapOpensEditorWithTheRowsIdAndLongPressSharesAndDeletes() {
        int first = NotesDb.note("first", "No Category", NotesDb.daysFromNow(0, 8, 0));
        NotesDb.note("second", "No Category", NotesDb.daysFromNow(-1, 8, 0));
        ActivityAllNoteAndReminder a = home();
        RecyclerView rv = list(a);
        // Row 0 is the newest note, "first".
        rv.getChildAt(0).findViewById(R.id.rlNoteRawFILE).performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityEditNoteAndReminder.class.getName(), edit.getComponent().getClassName());
        assertEquals(first, edit.getIntExtra("NOTEID", 0));

        a = home();
        rv = list(a);
        // A long press starts selection with row 0, and the tap on row 1 adds it.
        rv.getChildAt(0).findViewById(R.id.rlNoteRawFILE).performLongClick();
        // Laid out again, since selection changes the rows.
        rv = list(a);
        rv.getChildAt(1).findViewById(R.id.rlNoteRawFILE).performClick();
        assertEquals(" 2 Items", ((TextView) a.findViewById(R.id.tvSelectedItemConterNote)).getText().toString());
        a.findViewById(R.id.ivShareMultipleNote).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // The chooser wraps the send intent in EXTRA_INTENT.
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("first") && shared.contains("second"));

        // Only "second" is deleted below, so after the share this long press selects row 1 alone.
        list(a).getChildAt(1).findViewById(R.id.rlNoteRawFILE).performLongClick();
        a.findViewById(R.id.ivDeleteMultipleNote).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Deleting clears the status instead of removing the row; '1' marks a live note.
        assertEquals("first\n", NotesDb.rows("SELECT notes_detail FROM notes WHERE notes_table_status = '1'"));
        assertEquals(1, list(a).getChildCount());
    }
}
