package com.galviro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.globalcoporation.speaktotorchlight.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

/** The Categories tab of the notes home. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {
    @After
    public void reset() {
        NotesDb.resetStatics();
    }

    /**
     * Runs the work posted to the main looper, so dialogs and list changes land before an
     * assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Laid out on each call, so the rows reflect the latest data.
     */
    private static RecyclerView list(ActivityAllNoteAndReminder a) {
        return NotesDb.list(a, R.id.rvCategoriesList);
    }

    /**
     * Types a name into the latest dialog and confirms it.
     */
    private static void answer(String name) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtDialogNameCategories)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Opens the row's overflow sheet and taps the given action in it.
     */
    private static void sheet(ActivityAllNoteAndReminder a, int row, int action) {
        list(a).getChildAt(row).findViewById(R.id.ivOverflowCategoriesRaw).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(action).performClick();
        idle();
    }

    @Test
    public void addsRefusesDuplicatesRenamesWithItsNotesAndDeletesWithThem() {
        // A note uses "Work" but no categories row exists, so the tab starts empty.
        NotesDb.note("report", "Work", new Date());
        ActivityAllNoteAndReminder a = Robolectric.buildActivity(ActivityAllNoteAndReminder.class).setup().get();
        ((ViewPager) a.findViewById(R.id.viewPagerViewNoteAndReminder)).setCurrentItem(2);
        idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.llNoCategories).getVisibility());

        a.findViewById(R.id.ivAddCategory).performClick();
        answer("Work");
        a.findViewById(R.id.ivAddCategory).performClick();
        // The second "Work" is refused, so the list keeps one row.
        answer("Work");
        assertEquals(1, list(a).getChildCount());
        assertEquals("Work", ((TextView) list(a).getChildAt(0).findViewById(R.id.tvCategoryNameRaw)).getText().toString());

        sheet(a, 0, R.id.llEditCategoriesBottomSheet);
        answer("Office");
        // Renaming updates the notes that use the category too; status 1 marks a live row.
        assertEquals("Office|1\n", NotesDb.rows("SELECT category_name, category_table_status FROM categories"));
        assertEquals("Office\n", NotesDb.rows("SELECT notes_category FROM notes"));

        sheet(a, 0, R.id.llDeleteCategoriesBottomSheet);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Deleting the category also removes its notes, leaving no live note.
        assertEquals(0, list(a).getChildCount());
        assertEquals("", NotesDb.rows("SELECT * FROM notes WHERE notes_table_status = '1'"));
        // A deleted name can be added again.
        a.findViewById(R.id.ivAddCategory).performClick();
        answer("Office");
        assertEquals(1, list(a).getChildCount());
    }

    @Test
    public void renamingToAnExistingNameKeepsTheCategoryAndItsNotes() {
        // Inserted in this order, so row 0 is Work.
        NotesDb.category("Work");
        NotesDb.category("Home");
        NotesDb.note("report", "Work", new Date());
        ActivityAllNoteAndReminder a = Robolectric.buildActivity(ActivityAllNoteAndReminder.class).setup().get();
        ((ViewPager) a.findViewById(R.id.viewPagerViewNoteAndReminder)).setCurrentItem(2);
        idle();
        sheet(a, 0, R.id.llEditCategoriesBottomSheet);
        answer("Home");
        // The text is matched exactly as the app spells it.
        assertEquals("This Name Aleady Exist", ShadowToast.getTextOfLatestToast());
        assertEquals("Work\nHome\n", NotesDb.rows("SELECT category_name FROM categories ORDER BY category_id"));
        assertEquals("Work\n", NotesDb.rows("SELECT notes_category FROM notes"));
    }
}
