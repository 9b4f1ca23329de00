/*
 * Click handler that finishes the SearchAppResult activity when its view is tapped, closing that
 * screen and showing whatever is below it on the back stack.
 */
package ui;

import android.view.View;

import com.cynero.activity.SearchAppResult;

// Listener for SearchApp Result Finish
public final class SearchAppFinishClickListener implements View.OnClickListener {
    
    public final SearchAppResult activity;
    
    public SearchAppFinishClickListener(SearchAppResult activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
