/*
 * Runnable that calls the host bridge's verifyLogin with false when it runs.
 */
package app.bridge;

public final class FalseCheckTask implements Runnable {

  public final JsBridge host;

  public FalseCheckTask(JsBridge owner) {
    this.host = owner;
  }

  @Override public final void run() {
    host.verifyLogin(false);
  }
}
