/*
 * Draws one line of text with its own Paint and, when the text is wider than the view, scrolls it
 * left by mSpeed pixels per frame. setText resets the start position and requests layout.
 * onMeasure records the text width, the baseline and the view width. onDraw draws the text and
 * then reports completion, waits one second at the start position, or calls scrollText, which
 * moves the text and invalidates so the next onDraw continues. When the text's end reaches the
 * right edge, the listener fires and the text restarts after another pause.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.drabetro.client.utils.TypefaceUtils;

/**
 * 跑马灯文字控件
 */

public class MarqueeView extends View {
    private String mText; //文字
    private float mTextSize; //字体大小
    private int mTextColor; // 字体颜色
    private float mCoordinateX; //字体起点X坐标
    private float mCoordinateY; //字体起点Y坐标
    private float initialCoordinateX;
    /**
     * Used in pixels as the Paint text size, and as the fallback whenever setTextSize gets zero or
     * less.
     */
    private final float DEF_TEXT_SIZE = 18; //默认字体尺寸
    private float mTextWidth; //字体长度
    private int mViewWidth;
    private float mSpeed = 1; //滚动速度
    private boolean isScroll = true; //是否滚动
    /**
     * Guards the one-time report in onDraw; setText clears it. The report made by scrollText does
     * not use it.
     */
    private boolean isCompleteReported; //当前文字是否已通知完成

    private Paint mPaint;

    public MarqueeView(Context context) {
        super(context);
        init(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // mText is still null during construction, so this makes measureText and drawText always
        // get a string.
        if (TextUtils.isEmpty(mText)) mText = "";

        mPaint = new Paint();
        mPaint.setTypeface(TypefaceUtils.getNormalTypeface(getContext()));
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(DEF_TEXT_SIZE);
    }

    /**
     * 测量View高度
     */
    private int measureHeight(int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int result = MeasureSpec.getSize(heightMeasureSpec);

        // 如果不为精确高度,重新计算高度
        if (mode != MeasureSpec.EXACTLY) {
            // The height is the text size plus vertical padding; AT_MOST caps it at the parent's
            // limit, and UNSPECIFIED uses it as is.
            int textHeight = (int) mPaint.getTextSize();
            int desired = textHeight + getPaddingTop() + getPaddingBottom();
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(desired, result);
            } else {
                result = desired;
            }
        }
        return result;
    }

    /**
     * 测量View宽度
     */
    private int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int result = MeasureSpec.getSize(measureSpec);

        // 如果不为精确宽度,按文字宽度计算
        if (mode != MeasureSpec.EXACTLY) {
            // Example: text 500 px wide, no padding, AT_MOST 300 gives a width of 300, which is
            // narrower than the text, so onDraw scrolls it.
            int emWidth = (int) mPaint.measureText(mText);
            int desired = emWidth + getPaddingLeft() + getPaddingRight();
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(desired, result);
            } else {
                result = desired;
            }
        }
        return result;
    }

    /**
     * 文字滚动
     */
    private void scrollText() {
        mCoordinateX -= mSpeed;

        // True once the text's right end reaches the view's right edge. Example: text 500, view
        // 300, padding 0, speed 1: at x = -200, 500 - 200 = 300, so the scroll stops there.
        if (mTextWidth - Math.abs(mCoordinateX) <= mViewWidth) {
            if (marqueeCompleteListener != null) {
                marqueeCompleteListener.onMarqueeComplete();
            }
            // Resets x to the start so the next onDraw waits one second and scrolls again, which
            // repeats the cycle.
            setText(mText);
            return;
        }
        // 当文字的结尾在View的最左侧时，就立即从后面开始。
        if (Math.abs(mCoordinateX) > mTextWidth && mCoordinateX < 0) {
            mCoordinateX = mViewWidth;
        }
        invalidate();
    }

    public float getTextSpeed() {
        return mSpeed;
    }

    public boolean isScroll() {
        return isScroll;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawText(mText, mCoordinateX, mCoordinateY, mPaint);

        // The listener fires once per text, when it is drawn, while scrolling is off or the text fits.
        if (!isScroll || mTextWidth <= mViewWidth) {
            if (marqueeCompleteListener != null && !isCompleteReported) {
                isCompleteReported = true;
                marqueeCompleteListener.onMarqueeComplete();
            }
            return;
        }
        // 处于起始位置时，延迟一秒再开始滚动
        if (initialCoordinateX == mCoordinateX) {
            postDelayed(this::scrollText, 1000);
            return;
        }

        // Each step invalidates, so scrolling advances one step per drawn frame.
        scrollText();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mTextWidth = mPaint.measureText(mText);

        // The baseline sits |ascent| below the top padding, so the tallest glyphs start at the
        // padding edge.
        mCoordinateY = getPaddingTop() + Math.abs(mPaint.ascent());

        mViewWidth = measureWidth(widthMeasureSpec);
        int viewHeight = measureHeight(heightMeasureSpec);

        setMeasuredDimension(mViewWidth, viewHeight);
    }

    private OnMarqueeCompleteListener marqueeCompleteListener;

    public void setOnMarqueeCompleteListener(OnMarqueeCompleteListener listener) {
        marqueeCompleteListener = listener;
    }

    public void setScroll(boolean scroll) {
        isScroll = scroll;
        invalidate();
    }

    public void setText(String text) {
        mText = text;
        if (TextUtils.isEmpty(mText)) mText = "";
        isCompleteReported = false;
        // The start is the left padding, and initialCoordinateX records it so onDraw can detect
        // the pause point.
        mCoordinateX = getPaddingLeft();

        initialCoordinateX = mCoordinateX;

        requestLayout();
        invalidate();
    }

    public void setTextColor(int color) {
        mTextColor = color;
        mPaint.setColor(mTextColor);
        invalidate();
    }

    public void setTextSize(float size) {
        mTextSize = size;
        // A size of zero or less falls back to 18; requestLayout is needed because the width and
        // height come from the text metrics.
        mPaint.setTextSize(mTextSize <= 0 ? DEF_TEXT_SIZE : mTextSize);
        requestLayout();
        invalidate();
    }

    public void setTextSpeed(float speed) {
        // Negative speeds become 0, which keeps the text still.
        mSpeed = speed <= 0 ? 0 : speed;
        invalidate();
    }

    public interface OnMarqueeCompleteListener {
        void onMarqueeComplete();
    }
}
