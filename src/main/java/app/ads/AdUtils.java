/*
 * Static helpers shared by the ad classes: a click-interval gate against the application's
 * pendingCount, a logger under the CUSTAD tag, dp-to-pixel rounding, and global flags.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.torreza.speaktotorchlight.MyApplication;

public final class AdUtils {

    /**
     * While true, AppOpenAdLoader.getConfigValue always refetches from the application and
     * overwrites the cached preference.
     */
    public static boolean isAppOpenDebug = true;

    public static boolean isInterstitialShowing;
    public static boolean isAppOpenShowing;

    public static boolean isClickIntervalPassed(Activity activity) {
        int interval = 0;

        String clickIntervalValue = MyApplication.instance.getConfigValue(activity, "interstitial_click_interval");

        // Example: "3" passes once pendingCount reaches 3; a non-numeric value is logged and
        // leaves interval at 0.
        try {
            if (!clickIntervalValue.isEmpty()) interval = Integer.parseInt(clickIntervalValue);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // An empty or invalid interval counts as 0 and never passes
        if (interval == 0) {
            return false;
        } else {
            // Use interval directly
            return MyApplication.pendingCount >= interval;
        }
    }

    public static void logDebug(String message) {
        Log.i("CUSTAD", "" + message);
    }

    /** Converts dp to pixels. */
    public static int dpToPx(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5,
        // cast to 28.
        return (int) (dp * scale + 0.5f);
    }

}
