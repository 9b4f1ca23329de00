package listeners;

import android.view.View;

import com.briroro.activity.MainActivity;

/**
 * The toolbar's navigation icon does what Back does.
 */
public class ToolbarNavListener implements View.OnClickListener {
    public MainActivity activity;

    public ToolbarNavListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Goes through onBackPressed so the arrow and Back behave the same.
        activity.onBackPressed();
    }
}
