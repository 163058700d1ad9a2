/*
 * Singleton ValueCallback whose onReceiveValue does nothing, so any value passed to it is lost.
 */
package app.bridge;

import android.webkit.ValueCallback;

// 忽略回调结果
public final class NoOpCallbackThree implements ValueCallback {

  public static final NoOpCallbackThree INSTANCE = new NoOpCallbackThree();

  @Override public final void onReceiveValue(Object result) {
  }
}
