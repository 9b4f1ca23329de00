// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads, not served here).
package v5;

public class k_2 {
}
