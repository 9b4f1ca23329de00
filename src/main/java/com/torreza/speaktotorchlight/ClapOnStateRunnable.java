/*
 * Switches the activity's screen to the clap-on look. It preloads the animal, loads the saved
 * animal image with Glide (or the bundled cat asset when none is saved), fades in that image and
 * the background, then sets the on-state background drawable and the tap-to-inactive label.
 */
package com.torreza.speaktotorchlight;

import com.globalcoporation.speaktotorchlight.R;
import com.bumptech.glide.Glide;
import helper.PrefsHelper2;

public final class ClapOnStateRunnable implements Runnable
{
    public final SoundAndTourchActivity activity;

    public ClapOnStateRunnable(SoundAndTourchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.preloadAnimal();
        Glide.with(activity)
                // update animation image from preferences, fall back to default asset
                .load(PrefsHelper2.getString(
                        activity,
                        "SET_IMAGE_ANIMAL",
                        "file:///android_asset/animal/cat.png"
                )).into(activity.addLinkImage);

        // reveal UI elements
        activity.fadeIn(activity.addLinkImage);
        activity.fadeIn(activity.clapBackground);
        activity.clapBackground.setImageResource(R.drawable.image_background_clap_on);
        // The label now offers the opposite action, since the state being shown is on.
        activity.tapToActiveText.setText(activity.getString(R.string.tab_to_inactive));
    }
}
