// Stand-in for Google Mobile Ads' FullScreenContentCallback (play-services-ads, not served here).
package v5;

public abstract class j_2 {
}
