/*
 * Sends error messages to the Android log under the caller's tag.
 */
package com.drabetro.client.video.utils;

import android.util.Log;

/**
 * The video screens' log.
 */
public class Logger {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
