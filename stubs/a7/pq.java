// Stand-in for Google Mobile Ads' MediaContent implementation (play-services-ads, not served here).
package a7;

import android.os.RemoteException;

import com.google.android.gms.ads.VideoController;

public abstract class pq {
    public Engine a;
    public VideoController b;

    public interface Engine {
        /** The platform video controller. */
        Object h() throws RemoteException;
    }
}
