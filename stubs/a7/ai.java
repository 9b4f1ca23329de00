// Stand-in for Google Mobile Ads' load-callback bridge (play-services-ads, not served here): hands the failure to the app's callback.
package a7;

public final class ai {
    public final v5.c_2 loadCallback;

    public ai(v5.c_2 loadCallback, String adUnitId) {
        this.loadCallback = loadCallback;
    }

    public void a(v5.k_2 error) {
        loadCallback.onAdFailedToLoad(error);
    }
}
