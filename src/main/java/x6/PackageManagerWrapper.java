package x6;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import com.google.android.gms.common.util.PlatformVersion;

/**
 * Thin wrapper over PackageManager calls for a fixed context; lookup methods throw
 * NameNotFoundException for unknown packages.
 */
public final class PackageManagerWrapper {
    public final Context a;

    public PackageManagerWrapper(Context context) {
        this.a = context;
    }

    public final int a(String permission, String packageName) {
        return this.a.getPackageManager().checkPermission(permission, packageName);
    }

    public final ApplicationInfo b(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.a.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public final CharSequence c(String packageName) throws PackageManager.NameNotFoundException {
        return this.a.getPackageManager().getApplicationLabel(this.a.getPackageManager().getApplicationInfo(packageName, 0));
    }

    public final PackageInfo d(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.a.getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * Reports whether the binder caller is an instant app; a call from this process uses the
     * cached self check.
     */
    public final boolean e() {
        String nameForUid;
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantApps.a(this.a);
        }
        // For other callers an answer is given only when PlatformVersion.isAtLeastO() is true and the uid maps to a
        // name; otherwise it returns false.
        if (PlatformVersion.isAtLeastO() && (nameForUid = this.a.getPackageManager().getNameForUid(Binder.getCallingUid())) != null) {
            return this.a.getPackageManager().isInstantApp(nameForUid);
        }
        return false;
    }
}
