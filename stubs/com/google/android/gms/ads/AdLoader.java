// Stand-in for Google Mobile Ads' AdLoader (play-services-ads, not served here).
package com.google.android.gms.ads;

import android.content.Context;

import a7.iq;
import a7.sq;

public class AdLoader {
    /** The request converter. */
    public final Converter a = new Converter();
    public final Context b;
    /** The loader the builder made. */
    public final sq c;

    public AdLoader(Context context, sq loader) {
        b = context;
        c = loader;
    }

    public static final class Converter {
        public iq e(Context context, iq request) {
            return request;
        }
    }
}
