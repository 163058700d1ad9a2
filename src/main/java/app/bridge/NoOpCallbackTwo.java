/*
 * Stateless ValueCallback shared through INSTANCE; any received value is ignored.
 */
package app.bridge;

import android.webkit.ValueCallback;

// 忽略回调结果
public final class NoOpCallbackTwo implements ValueCallback {

  public static final NoOpCallbackTwo INSTANCE = new NoOpCallbackTwo();

  @Override public final void onReceiveValue(Object result) {
  }
}
