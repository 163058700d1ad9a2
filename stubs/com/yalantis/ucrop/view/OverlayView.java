/*
 * Stand-in for uCrop (com.yalantis:ucrop, not served on Maven Central): the frame drawn over the
 * picture, with the area outside it dimmed.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class OverlayView extends View {
    protected boolean freestyleCropEnabled;
    protected boolean circleDimmedLayer;
    protected boolean showCropGrid = true;
    protected boolean showCropFrame = true;
    protected int dimmedColor;
    protected final Paint framePaint = new Paint();

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
    }

    public void setFreestyleCropEnabled(boolean freestyleCropEnabled) {
        this.freestyleCropEnabled = freestyleCropEnabled;
    }

    public void setDimmedColor(int dimmedColor) {
        this.dimmedColor = dimmedColor;
        invalidate();
    }

    public void setCircleDimmedLayer(boolean circleDimmedLayer) {
        this.circleDimmedLayer = circleDimmedLayer;
    }

    public void setShowCropGrid(boolean showCropGrid) {
        this.showCropGrid = showCropGrid;
    }

    public void setShowCropFrame(boolean showCropFrame) {
        this.showCropFrame = showCropFrame;
        invalidate();
    }

    public void setCropFrameColor(int color) {
        framePaint.setColor(color);
        invalidate();
    }

    public void setCropFrameStrokeWidth(int width) {
        framePaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // uCrop dims only the area outside the crop rectangle and draws its grid or circle as set;
        // this stub tints the whole view, frames the view's edges and ignores showCropGrid and
        // circleDimmedLayer.
        canvas.drawColor(dimmedColor);
        if (showCropFrame) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), framePaint);
        }
    }
}
