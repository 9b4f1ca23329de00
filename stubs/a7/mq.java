// Stand-in for Google Mobile Ads' MobileAdsSettingManager (play-services-ads, not served here): no SDK, nothing loads.
package a7;

import android.content.Context;

import java.util.ArrayList;

public final class mq {
    private static mq instance;

    /** Init listeners waiting for the (never made) SDK start. */
    public final ArrayList<a6.b_2> a = new ArrayList<>();
    public final Object b_4 = new Object();
    public Settings c;
    /** Init started. */
    public boolean d;
    /** Init finished. */
    public boolean e;
    public final Object f = new Object();
    public i6.d_2 g;

    public static mq a() {
        if (instance == null) {
            instance = new mq();
        }
        return instance;
    }

    /** The SDK version: none here. */
    public String b() {
        return "";
    }

    /** Tells the waiting listeners that init is over. */
    public void c() {
        for (a6.b_2 listener : a) {
            listener.a();
        }
    }

    public void d(Context context) {
        c = new Settings();
    }

    /** The SDK's settings service: takes everything and does nothing. */
    public static final class Settings {
        public void G1(lq listener) {
        }

        public void j1(s00 adapterCreator) {
        }

        public void c() {
        }

        public void D3(String adUnitId, com.google.android.gms.dynamic.IObjectWrapper context) {
        }
    }
}
