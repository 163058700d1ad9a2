/*
 * Measures Glide's photo cache directory by walking it recursively, formats the byte count, and
 * clears Glide's caches. cleanCache clears memory on the caller's thread and the disk on a new
 * thread, then posts a CacheClearEvent so a subscriber can refresh the shown size.
 */
package com.drabetro.client.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

import app.event.CacheClearEvent;

/**
 * The image cache that the settings page shows and clears.
 */
public class FileCacheUtils {

    /**
     * The size of Glide's disk cache, in KB from zero on: "0.00KB", "1.50MB".
     */
    public static String getGlideCacheSize(Context context) {
        return getFormatSize(getFolderSize(Glide.getPhotoCacheDir(context)));
    }

    /**
     * Clears the disk cache on the calling thread, which must not be the main thread.
     */
    public static void clearCache(Context context) {
        Glide.get(context).clearDiskCache();
    }

    /**
     * Clears the memory cache at once and the disk cache on a new thread, then posts a
     * CacheClearEvent.
     */
    public static void cleanCache(Context context) {
        // Runs on the calling thread, which Glide requires to be the main thread.
        Glide.get(context).clearMemory();
        new Thread(() -> {
            clearCache(context);
            // Posted from the background thread only after the disk clear returns.
            EventBus.getDefault().post(new CacheClearEvent());
        }).start();
    }

    private static long getFolderSize(File file) {
        // A null or missing path counts as 0 bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        // listFiles gives null when the directory cannot be listed, which then adds nothing.
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String getFormatSize(double size) {
        String[] units = {"KB", "MB", "GB", "TB"};
        // Bytes become KB first, and the loop divides by 1024 while the value is at least 1024 and
        // TB is not yet reached. E.g. 1572864 bytes is 1536 KB, then 1.5 MB, printed as "1.50MB".
        double value = size / 1024;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }
}
