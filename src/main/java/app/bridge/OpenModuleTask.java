/*
 * Runnable that carries one service entry. When run, it passes the entry to
 * ActivityUtils.openAppModule along with the host bridge's context.
 */
package app.bridge;

import com.drabetro.client.data.model.ServiceInfoEntity;
import com.drabetro.client.utils.ActivityUtils;

public final class OpenModuleTask implements Runnable {

  public final JsBridge host;
  public final ServiceInfoEntity serviceInfo;

  public OpenModuleTask(JsBridge owner, ServiceInfoEntity serviceInfo) {
    this.host = owner;
    this.serviceInfo = serviceInfo;
  }

  @Override public final void run() {
    JsBridge owner = host;
    // The context is read from the bridge when the task runs, not when it is built.
    ActivityUtils.openAppModule(owner.context, serviceInfo);
  }
}
