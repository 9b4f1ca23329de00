/*
 * Click handler that routes a view click to MainActivity's back-press handling, so it acts like
 * the system back button.
 */
package ui;

import android.view.View;

import com.cynero.activity.MainActivity;

// Listener for MainActivity Back Button
public final class MainBackClickListener implements View.OnClickListener {
    
    public final MainActivity activity;
    
    public MainBackClickListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
