package com.rennerio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.globalcoporation.speaktotorchlight.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import model.HistoryItem;
import storage.AdsInitializer;
import util.ExpressionEvaluator;

/** The history list, its per-entry popup and the selection mode. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorHistoryTest {
    private ActivityCalculatorHistory activity;

    @Before
    public void seed() {
        // The store is initialised before entries are added and before the screen loads the list.
        AdsInitializer.init(RuntimeEnvironment.getApplication());
        // Entries are added oldest first. The list shows the newest first, so row 0 is "9-4", row
        // 1 is "2*3" and row 2 is "1+1".
        for (String[] row : new String[][]{{"1+1", "2"}, {"2*3", "6"}, {"9-4", "5"}}) {
            HistoryItem item = new HistoryItem();
            item.date = "13/12/2026 04:00";
            item.detail = row[0];
            item.answer = row[1];
            AdsInitializer.getInstance().addEntry(item);
        }
        activity = Robolectric.buildActivity(ActivityCalculatorHistory.class).setup().get();
        // Run posted list work so the rows exist before any test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Selection mode and select-all are static flags. Reset them so a test that ends in selection
     * mode does not affect the next one.
     */
    @After
    public void reset() {
        ExpressionEvaluator.selectionMode = false;
        ActivityCalculatorHistory.allSelected = false;
    }

    /**
     * Sends a real down/up touch at the centre of a row through the list's touch dispatch. The
     * position is a child index, which matches the adapter position only while the list is
     * unscrolled.
     */
    private void tapRow(int position) {
        RecyclerView list = activity.findViewById(R.id.rvCalculatorHistroy);
        View row = list.getChildAt(position);
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // UP comes 50 ms after DOWN, well under the long-press timeout, so it counts as a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rowPopupSharesOrDeletesThatEntry() {
        RecyclerView list = activity.findViewById(R.id.rvCalculatorHistroy);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.tvNodata).getVisibility());

        // Row 1 holds "2*3" because the list is newest first.
        tapRow(1);
        assertTrue(activity.optionsPopup.popupWindow.isShowing());
        // Popup item 0 shares and item 1 deletes.
        activity.optionsPopup.list.getChildAt(0).performClick();
        // The share goes through a chooser, so the real intent is inside EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("2*3"));

        tapRow(1);
        activity.optionsPopup.list.getChildAt(1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The deletion is applied only after posted work runs.
        shadowOf(Looper.getMainLooper()).idle();
        // The entry is gone from both the store and the screen's list, and the two remaining
        // entries keep their order.
        assertEquals(2, AdsInitializer.getInstance().getHistory().size());
        assertEquals("9-4", activity.historyItems.get(0).detail);
        assertEquals("1+1", activity.historyItems.get(1).detail);
    }

    @Test
    public void selectAllThenShareAsFileThenDeleteAfterConfirm() throws Exception {
        // The check-mark item enters selection mode and shows the Clear item.
        shadowOf(activity).clickMenuItem(R.id.itemCheckMark);
        assertTrue(ExpressionEvaluator.selectionMode);
        assertTrue(activity.clearMenuItem.isVisible());
        shadowOf(activity).clickMenuItem(R.id.itemClear);
        // Clear with nothing selected only shows a toast and deletes nothing.
        assertEquals(activity.getString(R.string.select_atleast_one), ShadowToast.getTextOfLatestToast());

        shadowOf(activity).clickMenuItem(R.id.itemCheckMarkAll);
        assertEquals(3, activity.selectedPositions.size());
        shadowOf(activity).clickMenuItem(R.id.itemShareHistory);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared stream is a file URI, so its path is read straight from disk.
        File file = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("9-4") && text.contains("2*3") && text.contains("1+1"));
        assertTrue(file.getPath().startsWith(Environment.getExternalStorageDirectory().getPath()));

        // Selection is entered and filled again before Clear, so this step does not depend on what
        // sharing left selected.
        shadowOf(activity).clickMenuItem(R.id.itemCheckMark);
        shadowOf(activity).clickMenuItem(R.id.itemCheckMarkAll);
        shadowOf(activity).clickMenuItem(R.id.itemClear);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdsInitializer.getInstance().getHistory().isEmpty());
        // After the delete, selection mode ends and the empty-list text shows.
        assertFalse(ExpressionEvaluator.selectionMode);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNodata).getVisibility());
    }

    @Test
    public void backLeavesSelectionModeFirstThenReturnsToTheCalculator() {
        shadowOf(activity).clickMenuItem(R.id.itemCheckMark);
        // The first Back only leaves selection mode and starts nothing.
        activity.onBackPressed();
        assertFalse(ExpressionEvaluator.selectionMode);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        activity.onBackPressed();
        assertEquals(ActivityVoiceCalculatorScreen.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
