// Stand-in for Google Mobile Ads' ClientApi (play-services-ads, not served here).
package a7;

public final class un {
}
