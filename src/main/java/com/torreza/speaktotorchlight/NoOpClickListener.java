/*
 * Shared stateless click listener that ignores every click, so the single INSTANCE can be reused
 * anywhere.
 */
package com.torreza.speaktotorchlight;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public void onClick(View v) {
    }
}
