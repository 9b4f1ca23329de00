/*
 * Click handler that finishes ResultsActivity when its view is tapped, closing that screen and
 * showing whatever is below it on the back stack.
 */
package ui;

import android.view.View;

import com.cynero.activity.ResultsActivity;

// Listener for ResultsActivity Finish
public final class ResultsFinishClickListener implements View.OnClickListener {
    
    public final ResultsActivity activity;
    
    public ResultsFinishClickListener(ResultsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
