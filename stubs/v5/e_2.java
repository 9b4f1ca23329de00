// Stand-in for Google Mobile Ads' AdRequest (play-services-ads, not served here).
package v5;

public class e_2 extends com.google.android.gms.ads.AdRequest {
    /** The request's data. */
    public final a7.iq a = new a7.iq(new a7.hq());

    public e_2(a_2 builder) {
        super(builder);
    }

    public static class a_2 extends com.google.android.gms.ads.AdRequest.Builder {
    }
}
