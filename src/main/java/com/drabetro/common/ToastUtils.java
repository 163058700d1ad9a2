/*
 * Shows a short toast, and does nothing when the context is null or the message is null or empty.
 */
package com.drabetro.common;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {

    /**
     * An empty message shows nothing.
     */
    public static void show(Context context, String message) {
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
