/*
 * Callback that a native function implements: it receives the call arguments and returns a result.
 */
package com.pelvator.jsbridge;

public interface GdyNativeFunction {

   Object onInvoke(Object[] args);
}
