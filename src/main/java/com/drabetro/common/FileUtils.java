/*
 * Sets up the app folder and builds shareable uris. Turns picked uris into readable paths, writes
 * bitmaps as PNG, and keeps Java-serialised objects in the internal files folder. getPath first
 * tries the media DATA column and otherwise copies the stream into the cache folder. Every method
 * catches its own exceptions and prints them, then reports failure through null or false, or not
 * at all, instead of throwing.
 */
package com.drabetro.common;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * The app's folder for files it makes (frames, covers), ending in "/". Set by initFile.
     */
    public static String LOCAL_FILE_PATH;

    /**
     * 创建app目录: the app's own external files folder, or its internal one when there is no
     * external storage.
     */
    public static void initFile(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // The result of mkdirs is ignored; a folder that already exists is fine.
        dir.mkdirs();
        LOCAL_FILE_PATH = dir.getPath() + "/";
    }

    /**
     * A content uri through the FileProvider from Android 7 on, a file uri before.
     */
    public static Uri getSupportFileUri(Context context, String authority, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, authority, file);
        }
        return Uri.fromFile(file);
    }

    /**
     * The file path behind a picked uri. A content uri without a readable path is copied into
     * the cache folder and the copy's path is returned; null when it cannot be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // File uris already carry the path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The DATA column may be absent, null or point to an unreadable file; each of these falls
        // through to the copy below.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null && new File(cursor.getString(0)).canRead()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String segment = String.valueOf(uri.getLastPathSegment());
        // The name joins "pick_", the absolute hash of the whole uri and the last segment's part
        // after any '/'. The same uri therefore overwrites the same copy. A null segment becomes
        // "null".
        File copy = new File(context.getCacheDir(), "pick_" + Math.abs(uri.toString().hashCode()) + "_" + segment.substring(segment.lastIndexOf('/') + 1));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until the end of the stream; a null stream throws here and the
            // method returns null.
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            return copy.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes the bitmap as PNG to the path; false when it cannot be written.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        // Creates any missing parent folders; a bare file name has no parent.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect; compress returns false when it
            // cannot encode.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Keeps a Serializable object in the app's files folder under the given name.
     */
    public static void saveDataToLocate(Context context, String name, Object data) {
        // Overwrites any earlier file of that name; data must be Serializable, or writeObject
        // throws and the error is only printed.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), name)))) {
            out.writeObject(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The object saved under the name, or null when there is none or it cannot be read.
     */
    public static Object loadDataFromLocate(Context context, String name) {
        File file = new File(context.getFilesDir(), name);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // A file that cannot be deserialised, such as one whose class no longer matches, gives
            // null through the catch.
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
