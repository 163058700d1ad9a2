/*
 * Stand-in for uCrop (com.yalantis:ucrop, not served on Maven Central): the crop view. A crop takes
 * the largest frame of the target aspect ratio, shrunk by the zoom, from the middle of the loaded
 * picture and writes it to the output uri off the main thread; the callback hears the result on
 * the main thread. Gestures (pan, zoom, rotate) are not followed.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class GestureCropImageView extends TransformImageView {
    protected float targetAspectRatio;
    protected float scale = 1f;
    protected float maxScaleMultiplier = 10f;
    protected boolean rotateEnabled = true;
    protected boolean scaleEnabled = true;
    protected long wrapCropBoundsDuration;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRotateEnabled(boolean rotateEnabled) {
        this.rotateEnabled = rotateEnabled;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    public void setMaxScaleMultiplier(float maxScaleMultiplier) {
        this.maxScaleMultiplier = maxScaleMultiplier;
    }

    public void setImageToWrapCropBoundsAnimDuration(long duration) {
        wrapCropBoundsDuration = duration;
    }

    /**
     * Puts the picture back so that it covers the crop frame: here, the zoom back in its bounds.
     */
    public void setImageToWrapCropBounds() {
        scale = Math.max(1f, Math.min(scale, maxScaleMultiplier));
    }

    /**
     * Width over height of the crop frame; 0 or less takes the picture's own.
     */
    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
    }

    public void cropAndSaveImage(@NonNull final Bitmap.CompressFormat format, final int quality, final BitmapCropCallback callback) {
        final Bitmap source = bitmap;
        new Thread(() -> {
            try {
                if (source == null || outputUri == null) {
                    throw new IllegalStateException("no picture loaded");
                }
                float ratio = targetAspectRatio > 0 ? targetAspectRatio : (float) source.getWidth() / source.getHeight();
                int width = source.getWidth();
                int height = Math.round(width / ratio);
                if (height > source.getHeight()) {
                    height = source.getHeight();
                    width = Math.round(height * ratio);
                }
                width = Math.max(1, Math.round(width / scale));
                height = Math.max(1, Math.round(height / scale));
                final int x = (source.getWidth() - width) / 2;
                final int y = (source.getHeight() - height) / 2;
                Bitmap cropped = Bitmap.createBitmap(source, x, y, width, height);
                File out = new File(outputUri.getPath());
                if (out.getParentFile() != null) {
                    out.getParentFile().mkdirs();
                }
                try (OutputStream stream = new FileOutputStream(out)) {
                    cropped.compress(format, quality, stream);
                }
                final int w = width;
                final int h = height;
                handler.post(() -> callback.onBitmapCropped(outputUri, x, y, w, h));
            } catch (final Exception e) {
                handler.post(() -> callback.onCropFailure(e));
            }
        }).start();
    }
}
