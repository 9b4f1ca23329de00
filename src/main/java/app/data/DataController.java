/*
 * Ties a DataStore to an AppBridge loader built on the store's ServiceContext, and registers this
 * controller as that loader's result listener. The constructor and getCache both create the
 * context if the store lacks one, so the loader and later callers get the same instance.
 * setSettings writes the settings into the store's config and then redraws the host.
 */
package app.data;

import app.bridge.AppBridge;
import app.core.CoreCallbacks;
import app.service.ServiceContext;
import settings.Settings;
import store.DataStore;

public final class DataController implements CoreCallbacks.ResultListener {
    public Host host;
    public DataStore store;
    public AppBridge loader;

    public DataController(Host host) {
        this.host = host;
        DataStore store = new DataStore();
        this.store = store;
        if (store.context == null) {
            store.context = new ServiceContext();
        }
        ServiceContext context = store.context;
        this.loader = new AppBridge(context, this);
    }

    public final void setSettings(Settings settings) {
        this.store.config.settings = settings;
        Host host = this.host;
        // A non-null host must be a DataView, because the cast below fails for any other Host.
        if (host != null) {
            ((DataView) host).invalidate();
        }
    }

    public final ServiceContext getCache() {
        DataStore store = this.store;
        if (store.context == null) {
            store.context = new ServiceContext();
        }
        return store.context;
    }

    public interface Host {
    }
}
