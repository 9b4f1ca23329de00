package app.core;

import app.service.ServiceContext;

/**
 * Works in a ServiceContext and reports to one ResultListener.
 */
public final class AppCore {
    public final ServiceContext context;
    public final CoreCallbacks.ResultListener resultListener;

    /**
     * Both fields are final, so each AppCore stays bound to one context and one listener.
     */
    public AppCore(ServiceContext context, CoreCallbacks.ResultListener resultListener) {
        this.context = context;
        this.resultListener = resultListener;
    }
}
