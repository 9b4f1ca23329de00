// Stand-in for Google Mobile Ads' ResponseInfo (play-services-ads, not served here).
package v5;

public final class o_2 {
}
