/*
 * Click handler on the all-notes screen that starts DrawerActivity and finishes the current
 * activity, so pressing back from the drawer does not return here.
 */
package app.dialog;

import android.content.Intent;
import android.view.View;

import com.galviro.ActivityAllNoteAndReminder;
import com.galviro.DrawerActivity;

public final class OpenDrawerClickListener implements View.OnClickListener {

    public final ActivityAllNoteAndReminder activity;
    public OpenDrawerClickListener(ActivityAllNoteAndReminder activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, DrawerActivity.class));
        activity.finish();
    }
}
