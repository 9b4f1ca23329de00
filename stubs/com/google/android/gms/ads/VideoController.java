// Stand-in for Google Mobile Ads' VideoController (play-services-ads, not served here).
package com.google.android.gms.ads;

import adsdk.AdCallbacks;

public final class VideoController {
    public final Object a = new Object();
    /** The platform video controller, if any. */
    public Object b;

    public void b(Object controller) {
        b = controller;
    }

    /**
     * Callbacks are dropped here, so none fire; the real controller keeps them.
     */
    public void setVideoLifecycleCallbacks(AdCallbacks.BaseCallback callbacks) {
    }
}
