/*
 * Wraps both of ViewPager's touch entry points in a catch for IllegalArgumentException and leaves
 * paging otherwise unchanged.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of the picture gallery. Zoomable pictures inside it may leave the pager with a pointer
 * index it no longer has; such touches are dropped instead of crashing.
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // A caught touch is reported as not intercepted, so it stays with the child picture.
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // A caught touch is reported as unhandled, and the pager does not move for it.
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
