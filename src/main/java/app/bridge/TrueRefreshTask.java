/*
 * Runnable that calls verifyLogin(true) on the host bridge, the same call as TrueCheckTask.
 */
package app.bridge;

public final class TrueRefreshTask implements Runnable {

  public final JsBridge host;

  public TrueRefreshTask(JsBridge owner) {
    this.host = owner;
  }

  @Override public final void run() {
    host.verifyLogin(true);
  }
}
