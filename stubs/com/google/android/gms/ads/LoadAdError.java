// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads, not served here).
package com.google.android.gms.ads;

public class LoadAdError extends v5.k_2 {
}
