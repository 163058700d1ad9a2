/*
 * Derives the frame from the view's width: the frame width is the width less clipPadding on both
 * sides, its height follows ratioX:ratioY, and it is centred vertically. onDraw lets the image
 * view draw the picture, then paints four mask strips around the frame and reports the frame's
 * size to the listener. clip() reuses the same drawing on a bitmap the size of the frame, shifted
 * so the frame's top-left corner lands at the origin.
 */
package com.drabetro.client.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows a picture with a frame of ratioX:ratioY in its middle, clipPadding from its sides, the rest
 * covered with the mask colour; clip() returns the framed part.
 */
public class ClipImageView extends AppCompatImageView {
    public int ratioX = 1;
    public int ratioY = 1;
    public int clipPadding;
    public int maskColor = Color.argb(128, 0, 0, 0);
    public ClipImageListener listener;

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaskColor(int color) {
        maskColor = color;
        invalidate();
    }

    public void setClipPadding(int padding) {
        clipPadding = padding;
        invalidate();
    }

    public void setCLipImageListener(ClipImageListener listener) {
        this.listener = listener;
    }

    public int getClipWidth() {
        // E.g. a width of 1080 with a padding of 40 gives 1000; the floor of 1 keeps the bitmap in
        // clip() from having a zero size.
        return Math.max(1, getWidth() - 2 * clipPadding);
    }

    public int getClipHeight() {
        // Integer maths, multiply first: a width of 1000 with ratioX 4 and ratioY 3 gives 750.
        return Math.max(1, getClipWidth() * ratioY / ratioX);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With a frame taller than the view, top goes negative and the strips above and below
        // cover nothing.
        int top = (getHeight() - getClipHeight()) / 2;
        int bottom = top + getClipHeight();
        Paint paint = new Paint();
        paint.setColor(maskColor);
        canvas.drawRect(0, 0, getWidth(), top, paint);
        canvas.drawRect(0, bottom, getWidth(), getHeight(), paint);
        // The side strips span only top to bottom, so no area is painted twice; a translucent mask
        // would be darker where strips overlapped.
        canvas.drawRect(0, top, clipPadding, bottom, paint);
        canvas.drawRect(getWidth() - clipPadding, top, getWidth(), bottom, paint);
        if (listener != null) {
            // Runs on every draw, not only when the size changes.
            listener.onClipColor(getClipWidth(), getClipHeight());
        }
    }

    /**
     * The picture as shown inside the frame.
     */
    public Bitmap clip() {
        Bitmap bitmap = Bitmap.createBitmap(getClipWidth(), getClipHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // E.g. padding 40, view height 1920, frame 1000 by 750: the shift is (-40, -585), which
        // puts the frame's corner at (0, 0).
        canvas.translate(-clipPadding, -(getHeight() - getClipHeight()) / 2f);
        // Only the image view's own drawing, so the mask is not part of the result.
        super.onDraw(canvas);
        return bitmap;
    }

    public interface ClipImageListener {
        void onClipColor(int clipWidth, int clipHeight);
    }
}
