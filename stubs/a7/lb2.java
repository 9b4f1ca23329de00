// Stand-in for Google Mobile Ads' network monitor: the capabilities of the current network, or null.
package a7;

import android.net.NetworkCapabilities;

public class lb2 {
    public NetworkCapabilities a;
}
