package helpers;

import android.view.View;

import com.ralrolix.MainActivity;

/** Toolbar arrow of the Shake Light screen: goes back. */
public final class NavigationClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public NavigationClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Goes through onBackPressed so the arrow and Back behave the same.
        activity.onBackPressed();
    }
}
