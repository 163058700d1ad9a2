/*
 * Hands one path and its MIME type to the media scanner through the application context, with no
 * completion callback.
 */
package com.drabetro.client.video.utils;

import android.media.MediaScannerConnection;

import com.drabetro.client.CloudBlobApplication;

/**
 * Adds a new file to the device's media library.
 */
public class MediaScannerUtil {
    public static void scanFile(String path, String mimeType) {
        MediaScannerConnection.scanFile(CloudBlobApplication.context, new String[]{path}, new String[]{mimeType}, null);
    }
}
