/*
 * Turns a drawable resource into a PNG file path for sharing and reuses that file on later calls.
 */
package com.drabetro.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class ShareSDKUtils {

    /**
     * Copies a drawable resource into the app's files folder as PNG, so that share platforms can
     * read it from a path. An earlier copy is reused; null when it cannot be written.
     */
    public static String copyImage2Data(int resId, Context context) {
        // Named by resource id, so each drawable maps to exactly one file.
        File file = new File(context.getFilesDir(), "share_image_" + resId + ".png");
        if (!file.exists()) {
            // decodeResource gives null for resources that are not bitmaps, such as vector
            // drawables.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            if (bitmap == null || !FileUtils.saveBitmap(bitmap, file.getPath())) {
                return null;
            }
        }
        return file.getPath();
    }
}
