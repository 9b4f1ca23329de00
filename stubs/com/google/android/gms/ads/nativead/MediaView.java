// Stand-in for Google Mobile Ads' MediaView (play-services-ads, not served here).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import a7.pq;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows nothing here; the real view displays the ad's media.
     */
    public void setMediaContent(pq mediaContent) {
    }
}
