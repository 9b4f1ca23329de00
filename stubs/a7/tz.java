// Stand-in for Google Mobile Ads' ad-service loader (play-services-ads, not served here).
package a7;

import android.content.Context;

public final class tz {
    public static tz q;

    public void d(Context context, String appId) {
    }
}
