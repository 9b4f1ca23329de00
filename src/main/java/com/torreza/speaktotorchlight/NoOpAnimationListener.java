package com.torreza.speaktotorchlight;

import android.view.animation.Animation;

/**
 * Listener of the splash icon's fade-in; the splash moves on by remote config, not by the animation.
 */
public final class NoOpAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
