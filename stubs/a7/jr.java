// Stand-in for a Google Mobile Ads feature flag (play-services-ads, not served here).
package a7;

public final class jr {
}
