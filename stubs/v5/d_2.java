// Stand-in for Google Mobile Ads' AdLoader (play-services-ads, not served here).
package v5;

import android.content.Context;

public class d_2 extends com.google.android.gms.ads.AdLoader {
    public d_2(Context context, a7.sq loader) {
        super(context, loader);
    }
}
