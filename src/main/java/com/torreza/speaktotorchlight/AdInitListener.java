/*
 * Supplies an empty callback that onCreate hands to the ads setting manager when it starts ad
 * initialization.
 */
package com.torreza.speaktotorchlight;

public final class AdInitListener implements a6.b_2 {
    @Override
    public final void a() {
    }
}
