// Stand-in for a Google Mobile Ads uptime record.
package com.google.android.gms.internal.ads;

public class zzmw {
    public long a;
}
