/*
 * Back-arrow click handler for the add note and reminder screen; it delegates to the activity's
 * own onBackPressed.
 */
package app.dialog;

import android.view.View;

import com.galviro.ActivityAddNoteAndReminder;

public final class ReminderBackClickListener implements View.OnClickListener {
    public final ActivityAddNoteAndReminder activity;
    public ReminderBackClickListener(ActivityAddNoteAndReminder activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
