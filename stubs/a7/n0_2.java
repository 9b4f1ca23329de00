// Stand-in for Google Mobile Ads' client logger (play-services-ads, not served here).
package a7;

import android.util.Log;

public final class n0_2 {
    public static void F(String message) {
        Log.i("Ads", message);
    }

    public static void H(String message, Throwable e) {
        Log.w("Ads", message, e);
    }

    public static void M(String message, Throwable e) {
        Log.e("Ads", message, e);
    }

    public static void Q(String message, Throwable e) {
        Log.w("Ads", message, e);
    }
}
