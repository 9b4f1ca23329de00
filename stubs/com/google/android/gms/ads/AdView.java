// Stand-in for Google Mobile Ads' AdView (play-services-ads, not served here): nothing fills it.
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
