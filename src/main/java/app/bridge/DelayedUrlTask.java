/*
 * Same as DelayedUrlLoadTask, except that it passes false as the second argument to shareFromJson.
 */
package app.bridge;

public final class DelayedUrlTask implements Runnable {

  public final JsBridge host;
  public final String url;

  public DelayedUrlTask(JsBridge owner, String url) {
    this.host = owner;
    this.url = url;
  }

  @Override public final void run() {
    host.shareFromJson(url, false);
  }
}
