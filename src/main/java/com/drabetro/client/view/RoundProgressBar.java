/*
 * Draws a circular progress indicator: a background ring, a centred number or fallback string, and
 * a progress shape. In STROKE style the shape is an arc that starts at the top. In FILL style it
 * is a filled sector. Colours, sizes, max and style come from styled attributes read by position
 * in the constructor. setText and setProgress request a redraw through postInvalidate, while the
 * colour and size setters only store values, which take effect on the next draw. Progress and max
 * use synchronized accessors; the other fields do not.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lorsatec.www.R;

import app.attr.AttrIds;

public class RoundProgressBar extends View {
    //几个相关参数
    private Paint paint;
    private int roundColor;//背景进度条的颜色
    private int roundProgressColor;//显示进度条的颜色
    private int textColor;//字体颜色
    private float textSize;//字体大小
    private float roundWidth;//圆环的宽度
    private int max;//一圈进度条的最大值
    /**
     * Starts at 100 and is only clamped against max once setProgress runs.
     */
    private int progress = 100;
    private boolean textIsDisplayable;//是否显示字体
    /**
     * The number shown in the centre; text holds the string shown when the number is not drawn.
     */
    private int seconds;
    private String text = "";
    public static final int STROKE = 0;//空心进度条显示
    public static final int FILL = 1;//实心进度条显示
    private int style;//画笔实现的方式

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
        //获取这几个值（对应的attrs.xml里）
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, AttrIds.roundProgressBarAttrs);
        roundColor = mTypedArray.getColor(2, ContextCompat.getColor(getContext(),R.color.color_50000000));
        roundProgressColor = mTypedArray.getColor(3, 0xFFFFFFFF);
        textColor = mTypedArray.getColor(6, 0xFFFFFFFF);
        textSize = mTypedArray.getDimension(0,getResources().getDimension(R.dimen.qb_px_12));
        roundWidth = mTypedArray.getDimension(4, getResources().getDimension(R.dimen.qb_px_2));
        max = mTypedArray.getInteger(1, (int) getResources().getDimension(R.dimen.qb_px_5));
        textIsDisplayable = mTypedArray.getBoolean(7, true);
        // 0 selects STROKE and 1 selects FILL; any other value draws the ring and text but no
        // progress shape.
        style = mTypedArray.getInt(5, 0);
        mTypedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Both centre coordinates use half the width, so the ring is laid out as if the view were
        // square.
        int centre = getWidth() / 2; //获取圆心的x坐标
        // Inset by half the stroke so the ring stays inside the view; a width of 100 with a ring
        // width of 4 gives centre 50 and radius 48.
        int radius = (int) (centre - roundWidth / 2); //圆环的半径

        /**
         * 画最外层的大圆环
         */
        paint.setColor(roundColor); //设置圆环的颜色
        paint.setStyle(Paint.Style.STROKE); //设置空心
        paint.setStrokeWidth(roundWidth); //设置圆环的宽度
        paint.setAntiAlias(true); //消除锯齿
        canvas.drawCircle(centre, centre, radius, paint); //画出圆环

        // The text is drawn with a zero stroke width, and the ring width is restored below for the
        // arc.
        paint.setStrokeWidth(0f);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD); //设置字体

        int percent = seconds;
        float textWidth = paint.measureText("" + percent);

        // The number appears only when display is enabled, it is nonzero and the style is STROKE;
        // otherwise the text string is drawn, which is empty by default.
        if (textIsDisplayable && percent != 0 && style == STROKE) {
            // The baseline is radius plus half the text size; with a radius near the centre, this
            // places the text roughly in the middle vertically.
            canvas.drawText("" + percent, centre - textWidth / 2, radius + textSize / 2, paint);
        } else {
            textWidth = paint.measureText(text);
            canvas.drawText(text, centre - textWidth / 2, radius + textSize / 2, paint);
        }

        paint.setStrokeWidth(roundWidth);
        paint.setColor(roundProgressColor);
        RectF oval = new RectF(centre - radius, centre - radius, centre
                + radius, centre + radius);

        switch (style) {
            case STROKE: {
                paint.setStyle(Paint.Style.STROKE);
                // The sweep uses integer math: progress 3 of max 5 gives 1080 / 5 = 216 degrees,
                // clockwise from 270, which is the top.
                canvas.drawArc(oval, 270, 360 * progress / max, false, paint);
                break;
            }
            case FILL: {
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (progress != 0) {
                    // With useCenter set, the arc closes to the centre as a pie slice starting at
                    // 0 degrees (the right side); nothing is drawn at zero progress.
                    canvas.drawArc(oval, 0, 360 * progress / max, true, paint);
                }
                break;
            }
        }
    }

    public void setVisible(int v) {
        setVisibility(v);
    }

    public int getCircleColor() {
        return roundColor;
    }

    public int getCircleProgressColor() {
        return roundProgressColor;
    }

    /**
     * Returns the centre number, not the fallback string.
     */
    public int getText() {
        return seconds;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public synchronized int getMax() {
        return max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    public void setCircleColor(int CircleColor) {
        this.roundColor = CircleColor;
    }

    public void setCircleProgressColor(int CircleProgressColor) {
        this.roundProgressColor = CircleProgressColor;
    }

    public void setText(int text) {
        this.seconds = text;
        this.postInvalidate();
    }

    /**
     * Sets the centre number and the fallback string together.
     */
    public void setText(int text, String unit) {
        this.seconds = text;
        this.text = unit;
        this.postInvalidate();
    }

    public void setTextColor(int TextColor) {
        this.textColor = TextColor;
    }

    public void setTextSize(float TextSize) {
        this.textSize = TextSize;
    }

    public void setRoundWidth(float RoundWidth) {
        this.roundWidth = RoundWidth;
    }

    /**
     * Zero or negative values throw, because max is the divisor for the sweep angle.
     */
    public synchronized void setMax(int max) {
        if (max <= 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    /**
     * Negative values throw; values above max are clamped, so progress 8 with max 5 stores 5.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }

    }
}
