// Stand-in for Google Mobile Ads' AdapterCreator (play-services-ads, not served here).
package a7;

public final class s00 {
}
