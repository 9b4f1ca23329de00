package com.torreza.speaktotorchlight;

import com.globalcoporation.speaktotorchlight.R;
import helper.PrefsHelper2;
import com.bumptech.glide.Glide;

/**
 * Switches the clap screen to its inactive look: the stored disabled animal image, the off
 * background and the "tap to activate" wording.
 */
public final class ClapOffStateRunnable implements Runnable {
    public final SoundAndTourchActivity activity;

    public ClapOffStateRunnable(SoundAndTourchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.preloadAnimal();
        Glide.with(activity)
                .load(PrefsHelper2.getString(activity, "SET_IMAGE_ANIMAL_DISABLE",
                        "file:///android_asset/animal/cat.png")).into(activity.addLinkImage);
        activity.fadeIn(activity.addLinkImage);
        activity.fadeIn(activity.clapBackground);
        activity.clapBackground.setImageResource(R.drawable.image_background_clap_off);
        activity.tapToActiveText.setText(activity.getString(R.string.tab_to_active));
    }
}
