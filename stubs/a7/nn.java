// Stand-in for Google Mobile Ads' ad-manager creation task (play-services-ads, not served here): gives a manager that never fills.
package a7;

import android.content.Context;

public final class nn {
    public nn(un client, Context context, bn size, String adUnitId, s00 factory) {
    }

    public Object d(Context context, boolean remote) {
        return new ro();
    }
}
