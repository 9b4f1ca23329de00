// Stand-in for Firebase Performance's RemoteConfigManager (merged into ClapSettingHandler by the shrinker).
package com.google.firebase.perf.config;

public final class RemoteConfigManager {
    public static void a(RemoteConfigManager manager, Boolean value) {
    }
}
