// Stand-in for Google Mobile Ads' inert ad loader (play-services-ads, not served here).
package a7;

public final class tq {
}
