/*
 * Error and debug wrappers over android.util.Log that accept null messages.
 */
package com.drabetro.common;

import android.util.Log;

public class LogUtil {

    /**
     * A null message is logged as "null" instead of throwing.
     */
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
