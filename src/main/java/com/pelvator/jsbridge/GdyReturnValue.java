/*
 * Receives the outcome of a call as a success flag plus a value.
 */
package com.pelvator.jsbridge;

public interface GdyReturnValue {
    void onValue(boolean success, Object value);
}
