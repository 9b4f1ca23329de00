/*
 * Declares an ad that can be shown full screen, with a static load that requests one for an ad
 * unit and reports the result through loadCallback. load checks the context and obtains a manager
 * object for the context and ad unit. It then gives that object an option, the callback with the
 * ad unit id, and finally the converted request.
 */
package x5;

import a7.ai;
import a7.bn;
import a7.hn;
import a7.iq;
import a7.n0_2;
import a7.nn;
import a7.ou1;
import a7.ro;
import a7.s00;
import a7.un;
import a7.wn;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import java.util.Objects;

import com.google.android.gms.common.internal.Preconditions;

import v5.c_2;
import v5.e_2;
import v5.j_2;
import v5.o_2;

/**
 * Abstract loadable ad; load starts an asynchronous load whose result arrives through loadCallback,
 * not as a return value.
 */
public abstract class InterstitialAd {

    public abstract static class InterstitialAdLoadCallback extends c_2<InterstitialAd> {
    }

    public abstract o_2 getResponseInfo();

    public abstract void setFullScreenContentCallback(j_2 listener);

    public abstract void show(@RecentlyNonNull Activity activity);

    public static void load(@RecentlyNonNull Context context, @RecentlyNonNull String adUnitId, @RecentlyNonNull e_2 adRequest,
            @RecentlyNonNull InterstitialAdLoadCallback loadCallback) {
        // Throws NullPointerException with this message when context is null; no other argument is
        // checked here.
        Preconditions.checkNotNull(context, "Context cannot be null.");
        iq request = adRequest.a;
        s00 factory = new s00();
        ou1 converter = ou1.o;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            bn size = bn.e();
            un client = wn.f.b;
            Objects.requireNonNull(client);
            ro manager = (ro) new nn(client, context, size, adUnitId, factory).d(context, false);
            hn option = new hn(1);
            // If no manager is returned, the call ends without invoking loadCallback.
            if (manager != null) {
                manager.O0(option);
                manager.W2(new ai(loadCallback, adUnitId));
                // The request is sent last, after the callback has been passed in.
                manager.X(converter.e(context, request));
            }
        } catch (RemoteException e) {
            // A RemoteException is logged under this message and not rethrown, so load returns
            // normally.
            n0_2.Q("#007 Could not call remote method.", e);
        }
    }
}
