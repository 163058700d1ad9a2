/*
 * Draws a toggle switch on a canvas: a rounded base, an inset slot whose colour fades between the
 * off and on colours, and a round knob that slides between the left and right ends. Attributes are
 * read by index in the constructor. onLayout sizes the parts and snaps the knob and colours to the
 * current state. Clicks and setToggle animate the "spotStartX" property with ObjectAnimator, which
 * finds setSpotStartX by name, so renaming that setter stops the slide. Each frame blends the slot
 * colour and redraws. Only clicks report the new state to the listener.
 */
package com.drabetro.client.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.lorsatec.www.R;

import app.attr.AttrIds;

/**
 * A rounded IOS style ToggleButton
 *
 */
public class IOSSwitchView extends View {
    /**
     * Fills both the outer plane and the knob's outer ring.
     */
    private int mBasePlaneColor;
    private int mOpenSlotColor;
    /**
     * Current slot fill; set in onLayout and blended on every animation frame.
     */
    private int mSlotColor;
    private int mOffSlotColor;
    private Paint mPaint;
    private RectF mRect = new RectF();
    /**
     * Gap in pixels between the outer plane and the slot, and the width of the ring around the
     * knob.
     */
    private int borderWidth = 0;

    /**
     * Half of the smaller side; it is the corner radius of the plane, and the knob's diameter is
     * twice this.
     */
    private float mBackPlaneRadius;
    private float mSpotRadius;
    private boolean mIsSwitchOn;
    /**
     * Left x of the knob, animated between 0 and mOffSpotX; the overshoot can briefly pass either
     * end.
     */
    private float spotStartX;
    /**
     * Knob x at the right end, used when the switch is on: width minus the knob diameter.
     */
    private float mOffSpotX;
    private float mSpotY;
    private OnToggleListener mOnToggleListener;
    private String text;
    private int openTextColor;
    private int offTextColor;
    private int textColor;
    private int textSize;

    public interface OnToggleListener {
        void onSwitchChangeListener(boolean isOn);
    }

    private int clamp(int value, int low, int high) {
        return Math.min(Math.max(value, low), high);
    }

    /**
     * Interpolates each channel linearly; the variables named A hold the blue channel, and the
     * input alpha is dropped because Color.rgb makes an opaque colour. getAnimatedFraction already
     * includes the overshoot, so the fraction can pass 1: from 0 to 255 at 1.1 gives 280, clamped
     * to 255. At 0.5, from 255 to 0 gives 127, because the cast truncates 127.5.
     */
    public void calculateColor(float fraction, int startValue, int endValue) {
        int startA = Color.blue(startValue);
        int startR = Color.red(startValue);
        int startG = Color.green(startValue);
        int endA = Color.blue(endValue);
        int endR = Color.red(endValue);
        int endG = Color.green(endValue);

        int currentA = (int) (startA + fraction * (endA - startA));
        int currentR = (int) (startR + fraction * (endR - startR));
        int currentG = (int) (startG + fraction * (endG - startG));

        currentA = clamp(currentA, 0, 255);
        currentR = clamp(currentR, 0, 255);
        currentG = clamp(currentG, 0, 255);

        // Argument order is red, green, blue; currentA carries blue.
        mSlotColor = Color.rgb(currentR, currentG, currentA);
    }

    /**
     * The animators get explicit start and end values, so they need only the setter; this getter
     * just exposes the position.
     */
    public float getSpotStartX() {
        return spotStartX;
    }

    public boolean getSwitchState() {
        return mIsSwitchOn;
    }

    /**
     * The only constructor, so the view is built from XML attributes. Each index must match its
     * position in AttrIds.attrGroupTwo.
     */
    public IOSSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, AttrIds.attrGroupTwo);

        // 基面的背景色
        mBasePlaneColor = typedArray.getColor(0,
                Color.GREEN);
        // 开启状态时的内部填充颜色
        mOpenSlotColor = typedArray.getColor(4,
                Color.WHITE);
        // 关闭状态时的内部填充颜色

        mOffSlotColor = typedArray.getColor(2,
                Color.WHITE);

        // Read with getInt, so the value is raw pixels, not a dimension.
        borderWidth = typedArray.getInt(6, 2);
        text = typedArray.getString(7);
        openTextColor = typedArray.getColor(5, Color.RED);
        offTextColor = typedArray.getColor(3, Color.BLACK);
        // Default comes from a dimension resource in pixels and is later passed to
        // Paint.setTextSize as pixels.
        textSize = typedArray.getInt(8,
                getResources().getDimensionPixelSize(R.dimen.qb_px_10));

        // 默认状态是开启状态
        mIsSwitchOn = typedArray
                .getBoolean(1, true);
        typedArray.recycle();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Starts the slide from the old state first, then flips the flag and notifies the
        // listener.
        setOnClickListener(v -> {
            if (mIsSwitchOn)
                toggleOff();
            else
                toggleOn();
            mIsSwitchOn = !mIsSwitchOn;
            if (mOnToggleListener != null)
                mOnToggleListener.onSwitchChangeListener(mIsSwitchOn);
        });
    }

    /**
     * Sets the value without invalidating; the animators' update listeners trigger the redraw.
     */
    public void setSpotStartX(float spotStartX) {
        this.spotStartX = spotStartX;
    }

    /**
     * 设置开关的状态
     *
     * @param on
     */
    public void setToggle(boolean on) {
        // Sets the state before animating and does not call the listener. Asking for the current
        // state replays the full slide from the far end.
        mIsSwitchOn = on;
        if (!mIsSwitchOn)
            toggleOff();
        else
            toggleOn();
    }

    /**
     * Recomputes geometry on every layout. For a 150x90 view with border 2: radius 45, knob inner
     * radius 43 and mOffSpotX 60.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        mBackPlaneRadius = 0.5f * Math.min(getWidth(), getHeight());
        mSpotRadius = mBackPlaneRadius - borderWidth;
        mOffSpotX = getMeasuredWidth() - mBackPlaneRadius * 2;
        // The knob's top sits at 0 because its diameter equals the smaller side.
        mSpotY = 0;
        if (mIsSwitchOn) {
            spotStartX = mOffSpotX;
            mSlotColor = mOpenSlotColor;
            textColor = openTextColor;
        } else {
            spotStartX = 0;
            mSlotColor = mOffSlotColor;
            textColor = offTextColor;
        }
    }

    /**
     * For wrap_content (AT_MOST) it uses 50dp by 30dp, converted with system display metrics;
     * otherwise it takes the spec size.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int mWidth;
        int mHeight;
        Resources r = Resources.getSystem();
        if (widthSpecMode != MeasureSpec.AT_MOST) {
            mWidth = widthSpecSize;
        } else {
            mWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f,
                    r.getDisplayMetrics());
        }
        if (heightSpecMode != MeasureSpec.AT_MOST) {
            mHeight = heightSpecSize;
        } else {
            mHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f,
                    r.getDisplayMetrics());
        }
        setMeasuredDimension(mWidth, mHeight);
    }

    /**
     * Paints four layers in order: outer plane, slot inset by the border, knob ring in the base
     * colour, then the white knob inset by the border.
     */
    @Override
    public void onDraw(Canvas canvas) {
        mRect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        mPaint.setColor(mBasePlaneColor);
        canvas.drawRoundRect(mRect, mBackPlaneRadius, mBackPlaneRadius, mPaint);
        mRect.set(borderWidth, borderWidth, getMeasuredWidth() - borderWidth,
                getMeasuredHeight() - borderWidth);
        mPaint.setColor(mSlotColor);
        canvas.drawRoundRect(mRect, mSpotRadius, mSpotRadius, mPaint);
        // A square as wide as the knob diameter with corner radius equal to half of it draws a
        // circle.
        mRect.set(spotStartX, mSpotY, spotStartX + 2 * mBackPlaneRadius, mSpotY
                + 2 * mBackPlaneRadius);
        mPaint.setColor(mBasePlaneColor);
        canvas.drawRoundRect(mRect, mBackPlaneRadius, mBackPlaneRadius, mPaint);
        mRect.set(spotStartX + borderWidth, mSpotY + borderWidth, spotStartX
                        + 2 * mSpotRadius + borderWidth, mSpotY + 2 * mSpotRadius
                        + borderWidth);
        mPaint.setColor(Color.WHITE);
        canvas.drawRoundRect(mRect, mSpotRadius, mSpotRadius, mPaint);

        if (text != null && text.length() > 0) {
            mPaint.setColor(textColor);
            mPaint.setTextSize(textSize);
            mPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
            // Centres the text vertically. With height 90, top -20 and bottom 5: distance is 25
            // and the baseline is 90 - 32.5 - 5 = 52.5.
            float distance = fontMetrics.bottom - fontMetrics.top;
            float baseline = getMeasuredHeight() - (getMeasuredHeight() - distance) / 2 - fontMetrics.bottom;
            float x = 0;
            // mRect now holds the white knob, 2 * mSpotRadius wide, so x is the centre of a
            // knob-wide area at the resting end the flag points to. In the 150-wide example with
            // the switch on, x = 150 - 43 = 107.
            if (mIsSwitchOn) {
                x = getMeasuredWidth() - (mRect.right - mRect.left) / 2f;
            } else {
                x = (mRect.right - mRect.left) / 2f;
            }
            canvas.drawText(text, x, baseline, mPaint);
        }
    }

    /**
     * Always slides from 0 to mOffSpotX over 300 ms, wherever the knob currently is.
     */
    public void toggleOn() {
        ObjectAnimator anim = ObjectAnimator
                .ofFloat(this, "spotStartX", 0, mOffSpotX);
        anim.setDuration(300);
        anim.start();
        anim.setInterpolator(new OvershootInterpolator(0.5f));
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentPlayTime = animation.getAnimatedFraction();
                calculateColor(currentPlayTime, mOffSlotColor, mOpenSlotColor);
                // The interpolated fraction ends at exactly 1, so the slot colour and text colour
                // are set to their final values only on the last frame.
                if (currentPlayTime == 1) {
                    mSlotColor = mOpenSlotColor;
                    textColor = openTextColor;
                }
                invalidate();
            }
        });

    }

    /**
     * Mirror of toggleOn: slides from mOffSpotX back to 0 and blends toward the off colours.
     */
    public void toggleOff() {
        ObjectAnimator anim = ObjectAnimator
                .ofFloat(this, "spotStartX", mOffSpotX, 0);
        anim.setDuration(300);
        anim.start();
        anim.setInterpolator(new OvershootInterpolator(0.5f));
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentPlayTime = (float) animation.getAnimatedFraction();
                calculateColor(currentPlayTime, mOpenSlotColor, mOffSlotColor);
                if (currentPlayTime == 1) {
                    mSlotColor = mOffSlotColor;
                    textColor = offTextColor;
                }
                invalidate();
            }
        });

    }

    public void setOnToggleListener(OnToggleListener mOnToggleListener) {
        this.mOnToggleListener = mOnToggleListener;
    }

}
