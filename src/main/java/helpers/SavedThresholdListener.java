package helpers;

import com.ralrolix.SettingsActivity;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

/** The threshold seek bar: saves the chosen threshold as the text of a whole number. */
public final class SavedThresholdListener implements OnSeekChangeListener {
    public final SettingsActivity activity;

    public SavedThresholdListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSeeking(SeekParams seekParams) {
        // Saves on every step of the drag, so the last position is kept without waiting for
        // release; progress 12 is stored as "12".
        activity.prefsManager.setThreshold(String.valueOf(seekParams.progress));
    }

    /**
     * Touch start and stop need nothing, since saving already happens while seeking.
     */
    @Override
    public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
    }
}
