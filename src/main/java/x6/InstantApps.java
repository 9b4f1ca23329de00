package x6;

import android.content.Context;

import com.google.android.gms.common.util.PlatformVersion;

/**
 * Process-wide cache of whether this app is an instant app, keyed on the application context.
 */
public final class InstantApps {
    public static Context a;
    public static Boolean b;

    public static synchronized boolean a(Context context) {
        Context applicationContext = context.getApplicationContext();
        Context cachedContext = InstantApps.a;
        // The cached result is only valid for the same application context
        if (cachedContext == null || InstantApps.b == null || cachedContext != applicationContext) {
            // The result is cleared first so a failure part way does not leave the old answer
            // cached under a new context.
            InstantApps.b = null;
            if (PlatformVersion.isAtLeastO()) {
                InstantApps.b = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
            } else {
                try {
                    // When PlatformVersion.isAtLeastO() is false, the presence of the instant apps runtime class is
                    // taken to mean an instant app.
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    InstantApps.b = Boolean.TRUE;
                } catch (ClassNotFoundException e) {
                    InstantApps.b = Boolean.FALSE;
                }
            }
            InstantApps.a = applicationContext;
        }
        return InstantApps.b.booleanValue();
    }
}
