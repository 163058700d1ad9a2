/*
 * Runnable that calls the host bridge's sendLoginStatus with false when it runs.
 */
package app.bridge;

public final class FalseLoginTask implements Runnable {

  public final JsBridge host;

  public FalseLoginTask(JsBridge owner) {
    this.host = owner;
  }

  @Override public final void run() {
    host.sendLoginStatus(false);
  }
}
