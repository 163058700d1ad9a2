/*
 * Measures itself from the dot count, radius, spacing and stroke. It draws every dot in place and
 * then draws the selected dot on top, currentIndex plus offset steps along. Page events update
 * currentIndex and offset and redraw. The setters only store values and request nothing, so their
 * changes show at the next measure or draw; onAttachToMagicIndicator requests a layout.
 */
package com.drabetro.client.view.gridmagicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.drabetro.client.view.gridmagicindicator.abs.IPagerNavigator;

/**
 * A row of dots, one per page: the selected page's dot in circleColor, the others in
 * unselectColor. With followTouch the selected dot slides with the pager.
 */
public class CircleNavigator extends View implements IPagerNavigator {
    private int circleCount;
    private int radius;
    private int circleSpacing;
    private int strokeWidth;
    /**
     * When off, onPageScrolled is ignored and the dot moves only on onPageSelected.
     */
    private boolean followTouch = true;
    private int circleColor;
    private int unselectColor;
    private int currentIndex;
    /**
     * The fraction of the way to the next dot, from 0 to 1.
     */
    private float offset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleNavigator(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 3 dots of radius 4 with spacing 8 and stroke 1 give 24 + 16 + 2 = 42 pixels
        // wide and 10 high, plus padding.
        int width = circleCount * radius * 2 + Math.max(0, circleCount - 1) * circleSpacing + strokeWidth * 2;
        int height = radius * 2 + strokeWidth * 2;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (circleCount <= 0) {
            return;
        }
        // The distance between dot centres; with radius 4 and spacing 8 it is 16.
        int step = radius * 2 + circleSpacing;
        // The width of the dots alone, without stroke or padding; startX is the first dot's
        // centre, hence the added radius.
        int totalWidth = circleCount * radius * 2 + (circleCount - 1) * circleSpacing;
        // The dots are centred in the view.
        float startX = (getWidth() - totalWidth) / 2f + radius;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < circleCount; i++) {
            // With a stroke, unselected dots are outlines in circleColor; without one, they are
            // filled with unselectColor.
            if (strokeWidth > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                paint.setColor(circleColor);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(unselectColor);
            }
            canvas.drawCircle(startX + i * step, centerY, radius, paint);
        }
        // The selected dot is filled after the loop, so it covers the dot beneath it.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(circleColor);
        // Example: currentIndex 1, offset 0.5 and step 16 put it at startX + 24, halfway between
        // dots 1 and 2.
        float selectedX = startX + (currentIndex + offset) * step;
        canvas.drawCircle(selectedX, centerY, radius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Positions beyond the dot count are ignored, so with more pages than dots the dot stays
        // where it was.
        if (followTouch && position < circleCount) {
            currentIndex = position;
            // On the last dot there is no next one to slide to, so the offset is dropped.
            offset = position == circleCount - 1 ? 0 : positionOffset;
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // offset becomes 0 so the dot rests exactly on its page, whether or not followTouch is on.
        if (position < circleCount) {
            currentIndex = position;
            offset = 0;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
        // The size depends on the setters, so a layout is requested once the navigator is in
        // place.
        requestLayout();
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setCircleSpacing(int circleSpacing) {
        this.circleSpacing = circleSpacing;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public void setUnselectColor(int unselectColor) {
        this.unselectColor = unselectColor;
    }
}
