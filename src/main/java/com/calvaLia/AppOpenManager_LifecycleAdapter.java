/*
 * Relays lifecycle events from a LifecycleOwner to AppOpenManager: callMethods ignores the
 * catch-all pass and, for ON_START only, calls onStart, with an optional MethodCallsLogger able to
 * block a repeated call.
 */
package com.calvaLia;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

import java.util.Map;

/**
 * Adapter for AppOpenManager.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

    public final AppOpenManager appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // approveCall returns false when onStart was already recorded for this event
                // dispatch, so onStart runs at most once per event.
                boolean hasMethodCalled = !logger.approveCall("onStart", 1);
                if (hasMethodCalled) {
                    return;
                }
            }
            appOpenManager.onStart();
        }
    }
}
