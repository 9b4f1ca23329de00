package helpers;

import android.view.View;

import com.ralrolix.SettingsActivity;

/** Toolbar arrow of the shake settings: goes back. */
public final class SettingsNavigationListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsNavigationListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Goes through onBackPressed so the arrow and Back behave the same.
        activity.onBackPressed();
    }
}
