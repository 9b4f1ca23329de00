package x6;

import android.content.Context;

import com.google.android.gms.common.util.PlatformVersion;

/**
 * Process-wide cache of whether this app is an instant app, keyed on the application context.
 */
public final class InstantApps {
    public static Context cachedContext;
    public static Boolean cachedResult;

    /**
     * synchronized keeps the two cache fields in step when several threads ask at once.
     */
    public static synchronized boolean isInstantApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        // The local copy lets the check compare against a single read of the static field.
        Context cachedContext = InstantApps.cachedContext;
        // The cached result is only valid for the same application context
        if (cachedContext == null || InstantApps.cachedResult == null || cachedContext != applicationContext) {
            // The result is cleared first so a failure part way does not leave the old answer
            // cached under a new context.
            InstantApps.cachedResult = null;
            if (PlatformVersion.isAtLeastO()) {
                InstantApps.cachedResult = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
            } else {
                try {
                    // When PlatformVersion.isAtLeastO() is false, the presence of the instant apps runtime class is
                    // taken to mean an instant app.
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    InstantApps.cachedResult = Boolean.TRUE;
                } catch (ClassNotFoundException e) {
                    InstantApps.cachedResult = Boolean.FALSE;
                }
            }
            // The context is stored last, so it is recorded only once a result exists for it.
            InstantApps.cachedContext = applicationContext;
        }
        // This is never null here, because every path above either kept a cached value or set one.
        return InstantApps.cachedResult.booleanValue();
    }
}
