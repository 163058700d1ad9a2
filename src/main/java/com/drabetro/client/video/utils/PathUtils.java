package com.drabetro.client.video.utils;

import android.os.Environment;

import java.io.File;

/**
 * Folders the app writes its media files to.
 */
public class PathUtils {

    /**
     * The public pictures folder, where saved posters and cards go so the gallery lists them;
     * empty when it cannot be created.
     */
    public static String getImageDirectory() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs()) {
            return "";
        }
        return dir.getAbsolutePath();
    }
}
