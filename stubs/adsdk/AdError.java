// Stand-in for Google Mobile Ads' AdError (play-services-ads, not served here).
package adsdk;

public class AdError {
}
