/*
 * Draws a filled bar under the tab row that moves as the pager scrolls. The scroll and selection
 * callbacks store a position and an offset, the title bounds arrive through onPositionDataProvide,
 * and each of those calls invalidates the view. onDraw then interpolates the bar's left, right and
 * bottom between the current tab and the next one. Width, height, mode and colours come from
 * setters that do not redraw by themselves.
 */
package com.drabetro.client.view.gridmagicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.drabetro.client.view.gridmagicindicator.buildins.UIUtil;
import com.drabetro.client.view.gridmagicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * A line under the selected tab that slides with the pager. In MODE_EXACTLY the line is lineWidth
 * long and centred under the tab; in any other mode it spans the tab.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_EXACTLY = 2;

    /**
     * Any value other than MODE_EXACTLY, including the default 0, makes the bar span the whole
     * tab.
     */
    private int mode;
    private float lineWidth;
    private float lineHeight;
    /**
     * Colours cycle by tab index: with two colours, tab 3 uses colors[1].
     */
    private int[] colors = {0xFFFF0000};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Replaced, not copied, by onPositionDataProvide; while it is empty nothing is drawn.
     */
    private List<Rect> positions = new ArrayList<>();
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (positions.isEmpty()) {
            return;
        }
        // Both indices are clamped to the last tab, so on the last page current and next are the
        // same rect and the offset moves nothing; a position beyond the list also lands on the
        // last tab.
        Rect current = positions.get(Math.min(position, positions.size() - 1));
        Rect next = positions.get(Math.min(position + 1, positions.size() - 1));
        float currentLeft = lineLeft(current);
        float nextLeft = lineLeft(next);
        float currentRight = lineRight(current);
        float nextRight = lineRight(next);
        // Linear interpolation: with currentLeft 0, nextLeft 100 and an offset of 0.25, left is
        // 25.
        float left = currentLeft + (nextLeft - currentLeft) * positionOffset;
        float right = currentRight + (nextRight - currentRight) * positionOffset;
        // The line sits on the bottom edge of the tab's row.
        float bottom = current.bottom + (next.bottom - current.bottom) * positionOffset;
        // The colour follows the current tab only, so it switches at once when the position
        // changes rather than blending.
        paint.setColor(colors[Math.min(position, positions.size() - 1) % colors.length]);
        canvas.drawRect(left, bottom - lineHeight, right, bottom, paint);
    }

    private float lineLeft(Rect rect) {
        return mode == MODE_EXACTLY ? rect.centerX() - lineWidth / 2 : rect.left;
    }

    private float lineRight(Rect rect) {
        return mode == MODE_EXACTLY ? rect.centerX() + lineWidth / 2 : rect.right;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        // Clearing the offset snaps the bar fully onto the selected tab.
        this.positionOffset = 0;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> positions) {
        this.positions = positions;
        invalidate();
    }

    /**
     * Takes effect at the next draw; none of the setters invalidate.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setColors(int... colors) {
        if (colors.length > 0) {
            this.colors = colors;
        }
    }
}
