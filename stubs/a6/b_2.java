// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (play-services-ads, not served here).
package a6;

public interface b_2 {
    /** onInitializationComplete */
    void a();
}
