package com.torreza.speaktotorchlight;

import com.globalcoporation.speaktotorchlight.R;

/**
 * Turns the torch on (keep-on worker) or off when the switch of TourchActivity moves.
 */
public final class SwitchChangeListener {
    public final TourchActivity activity;

    public SwitchChangeListener(TourchActivity activity) {
        this.activity = activity;
    }

    /**
     * SwitchView calls this only when the position really changes, so each "on" starts one worker.
     */
    public final void onSwitchChanged(boolean on) {
        if (on) {
            TorchState.torchOn = true;
            TourchActivity.exiting = false;
            activity.layoutSlider.setBackgroundResource(R.drawable.switch_bg_on);
            // A new Thread every time, because a Thread that has run cannot be started again.
            activity.flashlightThread = new Thread(activity.flashlightWorker);
            activity.flashlightThread.start();
        } else {
            TorchState.torchOn = false;
            TourchActivity.exiting = true;
            // Off only asks the running worker to stop; this thread does not wait for it.
            activity.flashlightWorker.stopRequested = true;
            activity.layoutSlider.setBackgroundResource(R.drawable.switch_bg_off);
        }
        TourchActivity.playToggleSound(activity);
    }
}
