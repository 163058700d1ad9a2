/*
 * Keeps a list of labels, a current index and a pixel offset. onDraw paints the rows around the
 * current index, shifted by the offset. onTouchEvent adds each drag movement to the offset and
 * turns every full row height of it into a call to turn. turn moves the index by one, wrapping
 * when cyclic, and it is the only place listeners are notified. On release, the rest of the offset
 * is rounded to the nearest row and cleared.
 */
package com.drabetro.client.view.customdatepicker.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items: the selected item sits in the middle row on a shaded band and is turned
 * by dragging up or down. The changing listeners hear of each item the user turns to; items set
 * from code are not reported.
 */
public class CustomWheelView extends View {
    /**
     * Rows that fit in the measured height; onDraw also paints one extra row above and one below,
     * so rows sliding in are visible.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> items = new ArrayList<>();
    private int currentItem;
    private boolean cyclic;
    private int normalColor = 0xFF999999;
    private int selectedColor = 0xFF404040;
    private int shadeColor = 0xFFF5F5F5;
    /**
     * Row height in pixels, derived from the text size in setTextSize.
     */
    private int itemHeight;
    private float lastY;
    /** Drag distance in pixels not yet turned into whole items. */
    private float offset;

    public CustomWheelView(Context context) {
        this(context, null);
    }

    public CustomWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 16 sp until setTextSize is called again; this call also sets itemHeight.
        setTextSize(16);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    /**
     * Replaces the items and selects current, kept within the new items.
     */
    public void setItems(List<String> items, int current) {
        this.items = items;
        // Clamps to the range 0 to size-1. For an empty list min gives -1 and max then gives 0, so
        // currentItem is 0 even with no items.
        currentItem = Math.max(0, Math.min(current, items.size() - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setTextColors(int normalColor, int selectedColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        invalidate();
    }

    public void setShadeColor(int shadeColor) {
        this.shadeColor = shadeColor;
        invalidate();
    }

    /** Text size in sp; each row is a little over twice as high. */
    public void setTextSize(int sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        // Example: 12 sp at a scaled density of 2 is 24-pixel text and 52-pixel rows, since 24
        // times 2.2 is 52.8, truncated.
        itemHeight = (int) (paint.getTextSize() * 2.2f);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height asks for five rows, for example 5 times 52 is 260 pixels, within the parent's
        // limits; the width takes what the parent offers.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        paint.setColor(shadeColor);
        // The band is drawn first, and even with no items, so that the text lies over it.
        canvas.drawRect(0, centerY - itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        int size = items.size();
        if (size == 0) {
            return;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Moves the baseline so that the text's ascent-to-descent box is centred on y.
        float baseline = -(fm.ascent + fm.descent) / 2;
        // With five visible rows, i runs from -3 to 3.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = currentItem + i;
            if (cyclic) {
                // Double modulo keeps a negative index in range: with 12 items, -2 becomes 10.
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = centerY + i * itemHeight + offset;
            // Whichever row lies within half a row of the centre takes the selected colour, so the
            // highlight moves with a drag.
            paint.setColor(Math.abs(y - centerY) < itemHeight / 2f ? selectedColor : normalColor);
            canvas.drawText(items.get(index), getWidth() / 2f, y + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for an empty list leaves the touch to other views.
        if (items.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking over the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // A drag of one row down shows the previous item; one row up, the next.
                while (offset >= itemHeight && turn(-1)) {
                    // Example: with itemHeight 52, a drag of 130 pixels down turns back two items
                    // and leaves 26.
                    offset -= itemHeight;
                }
                // turn returns false at either end of a non-cyclic list, which ends the loop and
                // leaves the rest of the offset to the clamp below.
                while (offset <= -itemHeight && turn(1)) {
                    offset += itemHeight;
                }
                if (!cyclic) {
                    // No drag past the first or last item.
                    if (currentItem == 0) {
                        offset = Math.min(offset, 0);
                    }
                    if (currentItem == items.size() - 1) {
                        offset = Math.max(offset, 0);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Settles on the row nearest the middle.
                if (offset > itemHeight / 2f) {
                    turn(-1);
                } else if (offset < -itemHeight / 2f) {
                    turn(1);
                }
                // Cleared in every case, so the settled row sits exactly in the middle; with
                // itemHeight 52, an offset of 30 turns one item back and an offset of 20 does not.
                offset = 0;
                invalidate();
                return true;
        }
        // Other actions, such as a second pointer, go to View's default handling.
        return super.onTouchEvent(event);
    }

    private boolean turn(int step) {
        int size = items.size();
        int next = currentItem + step;
        if (cyclic) {
            // turn is reached only after the empty check in onTouchEvent, so size is never zero
            // here.
            next = ((next % size) + size) % size;
        } else if (next < 0 || next >= size) {
            return false;
        }
        int old = currentItem;
        currentItem = next;
        // Iterates a copy, so a listener that adds another listener does not disturb this loop;
        // the new one hears from the next turn.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, next);
        }
        return true;
    }
}
