// Stand-in for Google Mobile Ads' AdListener wrapper (play-services-ads, not served here).
package a7;

public final class sm {
    public final v5.b_2 a;

    public sm(v5.b_2 listener) {
        a = listener;
    }
}
