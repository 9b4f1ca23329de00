// Stand-in for Google Mobile Ads' AdView (play-services-ads, not served here): nothing fills it.
package v5;

import android.content.Context;

public class g_2 extends com.google.android.gms.ads.AdView {
    public g_2(Context context) {
        super(context);
    }

    /** loadAd */
    public void a(e_2 request) {
        loadAd(request);
    }
}
