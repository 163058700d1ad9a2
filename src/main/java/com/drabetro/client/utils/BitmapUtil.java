/*
 * Converts Drawables to Bitmaps and saves Bitmaps as JPEG images that show up in the device
 * gallery. saveAlbum is the entry point. Below Android 10 it hands off to saveImageToGallery,
 * which writes a file under external storage and broadcasts a media scan. On Android 10 and later
 * it inserts a pending MediaStore row, streams the JPEG into it and then clears the pending flag.
 * Both paths report the outcome to the user through CustomToastUtils.
 */
package com.drabetro.client.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.drabetro.common.LogUtil;
import com.lorsatec.www.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtil {
    private static final String TAG = BitmapUtil.class.getSimpleName();

    /**
     * A BitmapDrawable that holds a bitmap returns it directly instead of redrawing it, so the
     * result is the drawable's own bitmap.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }
        Bitmap bitmap;
        // Drawables with no intrinsic size report a non-positive width or height and are drawn
        // into a 1x1 bitmap, because createBitmap rejects sizes of zero or less.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        // Bounds are set to the canvas size so the drawable fills the whole bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }


    public static void saveAlbum(Context context, Bitmap image) {
        if (image == null) {
            CustomToastUtils.show(context, R.string.save_fail);
            return;
        }

        // Android 10 以下直接写入外部存储目录，以上通过 MediaStore 写入公共图片目录
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            saveImageToGallery(context, image);
            return;
        }
        ContentValues values = new ContentValues();
        try {
            values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");
            values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            // IS_PENDING 1 keeps the new entry hidden from other apps while its bytes are written;
            // setting it back to 0 below publishes it.
            values.put(MediaStore.Images.Media.IS_PENDING, 1);
            ContentResolver contentResolver = context.getContentResolver();
            Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            OutputStream os = contentResolver.openOutputStream(uri);
            // JPEG quality is 100 on this path, against 60 in saveImageToGallery.
            image.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.close();

            // values is cleared so the update changes only IS_PENDING and not the name, type or
            // path again.
            values.clear();
            values.put(MediaStore.Images.Media.IS_PENDING, 0);
            contentResolver.update(uri, values, null, null);
            CustomToastUtils.show(context, R.string.save_success);
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
            CustomToastUtils.show(context, R.string.save_fail);
        }
    }


    /**
     * Files go in a "drabetro" folder under the external storage root. mkdir creates only that one
     * level.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        StringBuilder builder = new StringBuilder(Environment.getExternalStorageDirectory().getAbsolutePath());
        String storePath = builder.append(File.separator).append("drabetro").toString();
        File appDir = new File(storePath);
        // The result of mkdir is not checked; if the folder cannot be made, the FileOutputStream
        // below throws and the method ends with the failure toast.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // compress's return value decides success; the media scan broadcast is sent either way
            // once the stream is closed.
            boolean isSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();

            Uri uri = Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            context.sendBroadcast(intent);
            if (isSuccess) {
                CustomToastUtils.show(context, R.string.save_success);
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        CustomToastUtils.show(context, R.string.save_fail);
        return false;
    }

}
