/*
 * Shows short Android toasts, either at the platform's default position or centered with a
 * vertical offset. Both helpers build and show a new toast on each call and keep no state.
 */
package com.drabetro.client.video.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * A toast in the middle of the screen, moved down by yOffset pixels.
     */
    public static void showToastCenter(Context context, String text, int yOffset) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, yOffset);
        toast.show();
    }
}
