// Stand-in for Google Mobile Ads' ad manager (play-services-ads, not served here): a load reports "no fill" on the main looper.
package a7;

import android.os.Handler;
import android.os.Looper;

public final class ro {
    public hn option;
    public ai callback;

    public void O0(hn option) {
        this.option = option;
    }

    public void W2(ai callback) {
        this.callback = callback;
    }

    public void X(Object request) {
        final ai target = callback;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.a(new v5.k_2()));
        }
    }
}
