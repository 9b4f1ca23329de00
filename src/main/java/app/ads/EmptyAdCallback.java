/*
 * Base ad callback that ignores onAdClosed.
 */
package app.ads;

import adsdk.AdCallbacks;

public final class EmptyAdCallback extends AdCallbacks.BaseCallback {
    @Override
    public void onAdClosed() {
    }
}
