package x6;

import android.content.Context;

import com.google.android.gms.common.util.PlatformVersion;

/**
 * Process-wide cache of whether this app is an instant app, keyed on the application context.
 */
public final class a_2 {
    public static Context a;
    public static Boolean b;

    public static synchronized boolean a(Context context) {
        Context applicationContext = context.getApplicationContext();
        Context cachedContext = a_2.a;
        // The cached result is only valid for the same application context
        if (cachedContext == null || a_2.b == null || cachedContext != applicationContext) {
            // The result is cleared first so a failure part way does not leave the old answer
            // cached under a new context.
            a_2.b = null;
            if (PlatformVersion.isAtLeastO()) {
                a_2.b = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
            } else {
                try {
                    // When PlatformVersion.isAtLeastO() is false, the presence of the instant apps runtime class is
                    // taken to mean an instant app.
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    a_2.b = Boolean.TRUE;
                } catch (ClassNotFoundException e) {
                    a_2.b = Boolean.FALSE;
                }
            }
            a_2.a = applicationContext;
        }
        return a_2.b.booleanValue();
    }
}
