package app.dialog;

import android.view.View;

import com.galviro.DrawerActivity;

/**
 * Toolbar navigation of the drawer screen: back to the notes home.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final DrawerActivity activity;

    public NavigationClickListener(DrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Goes through onBackPressed so that toolbar navigation behaves like the system back
        // button.
        activity.onBackPressed();
    }
}
