/*
 * Resolves a named folder under the app's files root, creating it when missing. File paths in it
 * are built from the current time in milliseconds plus a suffix. The record, compile, cover and
 * asset helpers only pick the folder name.
 */
package com.drabetro.client.video.utils;

import android.os.Environment;
import android.text.TextUtils;

import com.drabetro.client.CloudBlobApplication;

import java.io.File;

/**
 * Folders the app writes its media files to. The video screens keep theirs under the app's
 * external files directory (its files directory when there is no external one), one folder per
 * kind, named by the time of creation.
 */
public class PathUtils {

    /**
     * Null when the folder can't be made.
     */
    public static String getFolder(String name) {
        File root = CloudBlobApplication.context.getExternalFilesDir(null);
        if (root == null) {
            root = CloudBlobApplication.context.getFilesDir();
        }
        File folder = new File(root, name);
        // mkdirs runs only when the folder is missing. It fails, giving null, when a plain file
        // already has that name or the parents can't be made.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return null;
        }
        return folder.getAbsolutePath();
    }

    public static String getFile(String folderName, String suffix) {
        String folder = getFolder(folderName);
        // Two calls in the same millisecond return the same path, and a null folder gives a null
        // path.
        return folder == null ? null : folder + File.separator + System.currentTimeMillis() + suffix;
    }

    public static String getRecordVideoPath() {
        return getFile("Record", ".mp4");
    }

    public static String getCompileVideoPath() {
        return getFile("Compile", ".mp4");
    }

    public static String getCoverImagePath() {
        return getFile("Cover", ".jpg");
    }

    /**
     * The folder of downloaded assets of one type, e.g. 16 for music.
     */
    public static String getAssetDownloadPath(int assetType) {
        // The folder is nested as Asset/<type>, which mkdirs creates in one go.
        return getFolder("Asset" + File.separator + assetType);
    }

    public static boolean deleteFile(String path) {
        // Returns false for a null or empty path as well as for a failed delete.
        return !TextUtils.isEmpty(path) && new File(path).delete();
    }

    /**
     * The public pictures folder, where saved posters and cards go so that the gallery lists
     * them. Null when it can't be made.
     */
    public static String getImageDirectory() {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return folder.isDirectory() || folder.mkdirs() ? folder.getAbsolutePath() : null;
    }
}
