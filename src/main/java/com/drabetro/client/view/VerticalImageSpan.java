/*
 * Draws an image inline with text so that its vertical centre sits on the centre of the font's
 * ascent-to-descent band rather than on the baseline. getSize reports the width and, when it is
 * given metrics, enlarges the line to fit a taller icon. draw then places the drawable on that
 * same centre.
 */
package com.drabetro.client.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * ImageSpan centred on the text line, used for the tag icons in front of titles. The drawable's
 * bounds must be set by the caller.
 */
public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        // Android passes a null fm when only the width is wanted, so the metrics are changed only
        // when they are given.
        if (fm != null) {
            // Widens the line to the icon when the icon is taller than the text, evenly above and below.
            Paint.FontMetricsInt fontFm = paint.getFontMetricsInt();
            int fontHeight = fontFm.descent - fontFm.ascent;
            // Example: ascent -30 and descent 8 give fontHeight 38 and center -11. A 48-pixel icon
            // gives half 24, so ascent and top become -35 and descent and bottom become 13.
            int half = Math.max(rect.height(), fontHeight) / 2;
            int center = fontFm.ascent + fontHeight / 2;
            fm.ascent = fm.top = center - half;
            fm.descent = fm.bottom = center + half;
        }
        // The advance is the right edge of the bounds, so a left inset adds to the width.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        // save and restore keep the translation from reaching later drawing on the same canvas.
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The icon's centre is put on the centre of the text between ascent and descent.
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
