// Stand-in for Google Mobile Ads' native ad implementation (play-services-ads, not served here).
package a7;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

public abstract class i30 extends nativead.NativeAd {
    public Engine a;
    /** The icon. */
    public Image c;

    public interface Engine {
        /** headline */
        String c() throws RemoteException;

        /** advertiser */
        String h() throws RemoteException;

        /** store */
        String i() throws RemoteException;

        /** price */
        String m() throws RemoteException;
    }

    public static final class Image {
        public Drawable b;
    }
}
