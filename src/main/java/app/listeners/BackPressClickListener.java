/*
 * Makes a click on the view act like the back key by calling the selection activity's back
 * handling.
 */
package app.listeners;

import android.view.View;

import com.rennerio.activity.ActivityCalculatorSelection;

public final class BackPressClickListener implements View.OnClickListener {
    public final ActivityCalculatorSelection activity;

    public BackPressClickListener(ActivityCalculatorSelection activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
