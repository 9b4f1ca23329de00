/*
 * Forwards a click on its view to the main activity's onBackPressed, so the view acts like the
 * system back key.
 */
package ui.listeners;

import android.view.View;

import com.obroto.activity.MainActivity;

public final class BackButtonListener implements View.OnClickListener {

    public final MainActivity activity;

    public BackButtonListener(final MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
