/*
 * Builds an AppCore from the given service context and result listener and exposes it through the
 * public delegate field.
 */
package app.bridge;

import app.core.CoreCallbacks;

public final class AppBridge {
  public app.core.AppCore delegate;

  public AppBridge(app.service.ServiceContext context, CoreCallbacks.ResultListener resultListener) {
    super();
    this.delegate = new app.core.AppCore(context, resultListener);
  }
}
