// Stand-in for Google Mobile Ads' AdLoader builder task (play-services-ads, not served here).
package a7;

import android.content.Context;

public final class qn {
    public qn(un clientApi, Context context, String adUnitId, s00 adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return new no();
    }
}
