// Stand-in for Google Mobile Ads' native AdLoader builder (play-services-ads, not served here).
package a7;

import android.os.RemoteException;

public final class no {
    private sm listener;

    /** forNativeAd */
    public void d1(j30 listener) throws RemoteException {
    }

    /** withAdListener */
    public void p2(sm listener) throws RemoteException {
        this.listener = listener;
    }

    /** build */
    public sq c() throws RemoteException {
        return new sq(listener);
    }
}
