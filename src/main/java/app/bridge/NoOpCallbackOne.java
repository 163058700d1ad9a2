/*
 * Stateless ValueCallback exposed as a single INSTANCE, used where a result can be dropped.
 */
package app.bridge;

import android.webkit.ValueCallback;

// 忽略回调结果
public final class NoOpCallbackOne implements ValueCallback {

  public static final NoOpCallbackOne INSTANCE = new NoOpCallbackOne();

  @Override public final void onReceiveValue(Object result) {
  }
}
