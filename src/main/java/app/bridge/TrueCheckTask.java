/*
 * Runnable that calls the host bridge's verifyLogin with true when it runs.
 */
package app.bridge;

public final class TrueCheckTask implements Runnable {

  public final JsBridge host;

  public TrueCheckTask(JsBridge owner) {
    this.host = owner;
  }

  @Override public final void run() {
    host.verifyLogin(true);
  }
}
