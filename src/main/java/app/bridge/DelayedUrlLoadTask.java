/*
 * Runnable that calls the host bridge's shareFromJson with the stored string and true, so it can
 * be posted to a handler.
 */
package app.bridge;

public final class DelayedUrlLoadTask implements Runnable {

  public final JsBridge host;
  public final String url;

  public DelayedUrlLoadTask(JsBridge owner, String url) {
    this.host = owner;
    this.url = url;
  }

  @Override public final void run() {
    host.shareFromJson(url, true);
  }
}
