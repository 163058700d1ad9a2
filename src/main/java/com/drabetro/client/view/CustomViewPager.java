/*
 * A ViewPager that reports drag offsets and vertical swipes to an optional listener, and whose
 * paging can be switched off. dispatchTouchEvent sees every event before the pager does. It copies
 * the down event, reports offsets from it on each move, and classifies the gesture on release,
 * then always passes the event on. onInterceptTouchEvent and onTouchEvent put the pager's own
 * handling behind the isCanScroll flag, so setCanScroll(false) stops paging while the listener
 * keeps getting callbacks.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    private boolean isCanScroll = true;
    /**
     * Origin of the current gesture. The MOVE and UP branches read it without a null check, so
     * they depend on an ACTION_DOWN having arrived first.
     */
    private MotionEvent downEvent;
    private OnScrollListener onScrollListener;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The event is copied with obtain because the framework reuses the event object it
                // passes in, so a stored reference would not keep the down coordinates.
                downEvent = MotionEvent.obtain(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (onScrollListener != null) {
                    // Offsets are measured from the down point, not from the last move. A down at
                    // (100,200) and a move to (130,180) report onScroll(30, -20).
                    onScrollListener.onScroll(ev.getX() - downEvent.getX(), ev.getY() - downEvent.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
                float nowX = ev.getX();
                float nowY = ev.getY();
                // A mostly vertical swipe of more than 10px counts as scrolling up or down
                if (Math.abs(nowY - downEvent.getY()) > 10) {
                    // Ties count as vertical. A down at (100,200) and an up at (110,250) give dy
                    // 50, which is over 10 and at least dx 10, and since y grew the listener gets
                    // onScrollDown.
                    if (Math.abs(nowY - downEvent.getY()) >= Math.abs(nowX - downEvent.getX())) {
                        if (nowY > downEvent.getY()) {
                            if (onScrollListener != null) {
                                onScrollListener.onScrollDown();
                            }
                        } else {
                            if (onScrollListener != null) {
                                onScrollListener.onScrollUp();
                            }
                        }
                    }
                }
                break;
        }
        // Every event is forwarded, so the reporting above never consumes touches and never blocks
        // paging.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While paging is disabled this returns false, so the pager never takes touches away from
        // its children.
        if (isCanScroll) {
            // An exception from ViewPager's own intercept logic is printed and treated as "do not
            // intercept" rather than propagated.
            try {
                return super.onInterceptTouchEvent(event);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While disabled, or after an exception from the superclass, the event is reported as not
        // consumed.
        if (isCanScroll) {
            try {
                return super.onTouchEvent(event);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    public void setCanScroll(boolean canScroll) {
        isCanScroll = canScroll;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public interface OnScrollListener {
        void onScroll(float x, float y);

        void onScrollUp();

        void onScrollDown();
    }

}
