package com.cynero.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.db.AppsDatabase;

import com.globalcoporation.speaktotorchlight.R;
import com.torreza.speaktotorchlight.MyApplication;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 6: the toolbar menu reaches Settings and Sort; settings save their prefs; Sort reorders and hides rows in apps.db. */
@RunWith(RobolectricTestRunner.class)
public class VoiceSearchSettingsTest extends VoiceSearchTestBase {

    @Test
    public void settingsSaveQuickStartItsAppAndRecognitionChoice() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.itemSetting);
        assertEquals(SettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The quick-start app picker stays disabled until quick start is turned on.
        assertFalse(settings.quickStartApps.isEnabled());
        settings.quickStartLayout.performClick();
        settings.recognitionLayout.performClick();
        assertTrue(prefs.getBoolean("quick_start", false));
        assertTrue(prefs.getBoolean("recognition_choice", false));
        assertTrue(settings.quickStartApps.isEnabled());

        settings.quickStartApps.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 2 of the picker is Google.
        dialog.getListView().performItemClick(null, 2, 2);
        assertEquals("Google", prefs.getString("quick_start_app", ""));
        assertTrue(settings.quickStartApps.getText().toString().endsWith("Google"));

        // Back explicitly starts MainActivity.
        settings.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sortMovesAndHidesRowsInTheDatabase() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.itemSort);
        assertEquals(SortActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        SortActivity sort = Robolectric.buildActivity(SortActivity.class).setup().get();
        RecyclerView list = sort.recyclerView;
        View first = row(list, 0);
        // The touch starts 5 px inside the drag handle's left edge, at the vertical middle of the
        // first row.
        float x = first.findViewById(R.id.ivHandleView).getLeft() + 5, y = first.getTop() + first.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Four moves of 0.3 of a row each, then release at 1.2 rows down. Together they drag the
        // first row one place down.
        for (int step = 1; step <= 4; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 10 * step, MotionEvent.ACTION_MOVE, x, y + step * first.getHeight() * 0.3f, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y + first.getHeight() * 1.2f, 0));
        // After the move, Apps (id 21) is first and Bing (id 12) second, and both new priorities
        // are stored in apps.db.
        assertEquals("Apps", MyApplication.appList.get(0).name);
        assertEquals(0, column("app_priority", 21));
        assertEquals(1, column("app_priority", 12));

        // Unticking the display box sets status 0 in memory and is_display 0 in the database.
        row(list, 0).findViewById(R.id.cbIsDisplay).performClick();
        assertEquals(0, MyApplication.appList.get(0).status);
        assertEquals(0, column("is_display", 21));
    }

    private int column(String name, int id) {
        // A fresh helper reads apps.db directly, not the in-memory list.
        SQLiteDatabase db = new AppsDatabase.AppsOpenHelper(app).getReadableDatabase();
        try (Cursor cursor = db.rawQuery("SELECT " + name + " FROM apps WHERE id = ?", new String[] {String.valueOf(id)})) {
            // If no row has this id, getInt throws and the test fails.
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }
}
