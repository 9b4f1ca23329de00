// Stand-in for Google Mobile Ads' AdListener (play-services-ads, not served here).
package v5;

public abstract class b_2 {
    /** onAdFailedToLoad */
    public void c(k_2 error) {
    }

    /** onAdImpression */
    public void d() {
    }
}
