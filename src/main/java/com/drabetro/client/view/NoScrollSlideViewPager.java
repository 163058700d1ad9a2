/*
 * Overrides both touch entry points of ViewPager to return false, so the pager never claims a
 * gesture.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that does not page on swipes; pages change only through setCurrentItem, e.g. from its
 * tab indicator.
 */
public class NoScrollSlideViewPager extends ViewPager {

    public NoScrollSlideViewPager(Context context) {
        super(context);
    }

    public NoScrollSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Touches go on to the children.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Since the event is not consumed, it goes back up to the parent, and the pager never
        // starts a drag of its own.
        return false;
    }
}
