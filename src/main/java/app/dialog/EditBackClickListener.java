/*
 * Back-arrow click handler for the note edit screen; it delegates to the activity's own
 * onBackPressed, so whatever that does applies.
 */
package app.dialog;

import android.view.View;

import com.galviro.ActivityEditNoteAndReminder;

public final class EditBackClickListener implements View.OnClickListener {
    public final ActivityEditNoteAndReminder activity;
    public EditBackClickListener(ActivityEditNoteAndReminder activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
