/*
 * Stand-in for uCrop (com.yalantis:ucrop, not served on Maven Central): the image view that loads
 * the picture to crop. The picture is read off the main thread, as uCrop does, and shown when
 * read; the listener then hears onLoadComplete or onLoadFailure.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import java.io.InputStream;
import java.net.URL;

public class TransformImageView extends AppCompatImageView {
    protected Bitmap bitmap;
    protected Uri outputUri;
    protected int maxBitmapSize;
    protected TransformImageListener listener;
    protected final Handler handler = new Handler(Looper.getMainLooper());

    public TransformImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        this.listener = listener;
    }

    /**
     * The longest side a loaded picture keeps; 0 or less keeps it whole.
     */
    public void setMaxBitmapSize(int maxBitmapSize) {
        // uCrop instead works out a limit from the screen size when this is 0 or less.
        this.maxBitmapSize = maxBitmapSize;
    }

    /**
     * Loads the picture at imageUri (content, file or http); a crop is later written to outputUri.
     */
    public void setImageUri(@NonNull final Uri imageUri, final Uri outputUri) throws Exception {
        this.outputUri = outputUri;
        new Thread(() -> {
            Bitmap loaded = null;
            Exception failure = null;
            try (InputStream in = imageUri.getScheme() != null && imageUri.getScheme().startsWith("http")
                    ? new URL(imageUri.toString()).openStream() : getContext().getContentResolver().openInputStream(imageUri)) {
                // The picture is decoded as stored, unlike uCrop, which also turns it by its EXIF
                // orientation.
                loaded = BitmapFactory.decodeStream(in);
                if (loaded != null && maxBitmapSize > 0 && Math.max(loaded.getWidth(), loaded.getHeight()) > maxBitmapSize) {
                    float scale = (float) maxBitmapSize / Math.max(loaded.getWidth(), loaded.getHeight());
                    loaded = Bitmap.createScaledBitmap(loaded, Math.round(loaded.getWidth() * scale), Math.round(loaded.getHeight() * scale), true);
                }
            } catch (Exception e) {
                failure = e;
            }
            final Bitmap result = loaded;
            final Exception error = failure != null ? failure : result == null ? new IllegalArgumentException("not a picture: " + imageUri) : null;
            handler.post(() -> {
                if (error != null) {
                    if (listener != null) {
                        listener.onLoadFailure(error);
                    }
                    return;
                }
                bitmap = result;
                setImageBitmap(result);
                if (listener != null) {
                    listener.onLoadComplete();
                }
            });
        }).start();
    }

    public interface TransformImageListener {

        void onLoadComplete();

        void onLoadFailure(@NonNull Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }
}
