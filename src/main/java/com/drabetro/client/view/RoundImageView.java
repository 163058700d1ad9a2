/*
 * Clips an image view's content to a circle or a rounded rectangle and can stroke a border around
 * it. A negative radius, which is the default -1, selects the circle; any other value is the
 * corner radius. onSizeChanged rebuilds the clip path and drops the cached mask. onDraw renders
 * the normal image into an offscreen bitmap, draws the mask into a saved layer, and composites the
 * image with SRC_IN so only pixels inside the mask remain. The border is drawn last.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.lorsatec.www.R;

import app.attr.AttrIds;

public class RoundImageView extends androidx.appcompat.widget.AppCompatImageView {
    private float mRadius;
    private float borderWidth;
    private int borderColor;
    private RectF mRect;
    private Path mPath;
    /**
     * Shared between the two bitmap draws in onDraw; its transfer mode is switched on and off
     * around the image draw.
     */
    private Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Cached mask built lazily in onDraw; onSizeChanged resets it so it matches the current size.
     */
    private Bitmap bitmapFrame;

    /**
     * Indexed by the integer scale-type attribute value.
     */
    private static final ScaleType[] sScaleTypeArray = {
            ScaleType.MATRIX,
            ScaleType.FIT_XY,
            ScaleType.FIT_START,
            ScaleType.FIT_CENTER,
            ScaleType.FIT_END,
            ScaleType.CENTER,
            ScaleType.CENTER_CROP,
            ScaleType.CENTER_INSIDE
    };

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttributes(context, attrs);
        initView();
    }

    // styleable indices: 0 border color, 1 border width, 2 background color, 3 scale type, 4 radius
    private void getAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, AttrIds.roundImageViewAttrs);
        mRadius = array.getDimension(4, -1);
        // With no radius attribute, radius is -1 (circle) and the default border is 1 pixel; with
        // a positive radius, the default border is 0.
        borderWidth = array.getDimension(1, mRadius > 0 ? 0 : 1f);
        borderColor = array.getColor(0, 0xFF888888);
        // With no attributes, radius -1 gives type 1, FIT_XY; with a radius set, type -1 leaves
        // the scale type unchanged.
        int type = array.getInt(3, mRadius < 0 ? 1 : -1);
        if (type > 0) {
            setScaleType(sScaleTypeArray[type]);
        }
        setBackgroundColor(array.getColor(2, ContextCompat.getColor(getContext(), R.color.primaryBackground)));
        array.recycle();
    }

    private void initView() {
        mRect = new RectF();
        mPath = new Path();
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Only onSizeChanged rebuilds the path, so the clip follows a new radius after the next size
     * change, while drawBorder uses it at once.
     */
    public void setRadius(int radius) {
        this.mRadius = radius;
    }

    private void clipRoundRect(int w, int h) {
        mRect.left = 0;
        mRect.top = 0;
        mRect.right = w;
        mRect.bottom = h;
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
    }

    private void clipCircle(int w, int h) {
        // For a 100x60 view, the circle is centred at (50,30) with radius 30.
        int radius = Math.min(w, h) / 2;
        mPath.addCircle(w / 2, h / 2, radius, Path.Direction.CW);
    }

    private Bitmap makeRoundRectFrame(int w, int h) {
        // Under SRC_IN only the mask's alpha matters, so the fill colour does not show.
        Bitmap frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(frame);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.primaryBackground));
        c.drawPath(mPath, paint);
        return frame;
    }

    public void drawBorder(Canvas canvas, int w, int h) {
        if (borderWidth <= 0) return;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(borderColor);
        paint.setStrokeWidth(borderWidth);
        paint.setStyle(Paint.Style.STROKE);
        if (mRadius < 0) {
            float radius = Math.min(w, h) / 2;
            // The circle is centred at (radius, radius) and inset by half the stroke; for 100x100
            // with a width of 2, it is drawn at (50,50) with radius 49, so the stroke stays inside
            // the view.
            canvas.drawCircle(radius, radius, radius - borderWidth / 2, paint);
        } else {
            RectF rect = new RectF();
            rect.left = 0;
            rect.top = 0;
            rect.right = w;
            rect.bottom = h;
            canvas.drawRoundRect(rect, mRadius, mRadius, paint);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // A zero size cannot back a bitmap, so drawing falls back to the plain image view.
        if (w <= 0 || h <= 0) {
            super.onDraw(canvas);
            return;
        }
        // A new bitmap is allocated on every draw, and the image is first drawn into it unclipped.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        super.onDraw(new Canvas(bitmap));
        if (bitmapFrame == null) {
            bitmapFrame = makeRoundRectFrame(w, h);
        }
        // The layer isolates the compositing, so SRC_IN tests against the mask and not against
        // content already drawn behind the view.
        int sc = canvas.saveLayer(0, 0, w, h, null, Canvas.ALL_SAVE_FLAG);
        canvas.drawBitmap(bitmapFrame, 0, 0, bitmapPaint);
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        // Reset so the mask draw on the next frame uses normal blending.
        bitmapPaint.setXfermode(null);
        canvas.restoreToCount(sc);
        drawBorder(canvas, w, h);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The path builders append, so the path is cleared first to avoid stacking shapes from
        // earlier sizes.
        mPath.reset();
        bitmapFrame = null;
        if (mRadius < 0) {
            clipCircle(w, h);
        } else {
            clipRoundRect(w, h);
        }
    }
}
