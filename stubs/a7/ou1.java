// Stand-in for Google Mobile Ads' request-to-parcel converter (play-services-ads, not served here).
package a7;

import android.content.Context;

public final class ou1 {
    public static final ou1 o = new ou1();

    public Object e(Context context, iq request) {
        return request;
    }
}
