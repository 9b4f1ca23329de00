// Stand-in for Google Mobile Ads' main-thread handler holder (play-services-ads, not served here).
package a7;

import android.os.Handler;
import android.os.Looper;

public final class y80 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
