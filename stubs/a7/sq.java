// Stand-in for Google Mobile Ads' ad loader (play-services-ads, not served here): no ad ever fills.
package a7;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;

public class sq {
    private final sm listener;

    /** The inert loader. */
    public sq(tq loader) {
        listener = null;
    }

    sq(sm listener) {
        this.listener = listener;
    }

    /** loadAd: reports "no fill" to the ad listener. */
    public void X(Object request) throws RemoteException {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.a.c(new LoadAdError()));
        }
    }
}
