/*
 * A frame layout that holds at most one navigator as its only child and forwards the three pager
 * callbacks to it, doing nothing while none is set. setNavigator swaps the child and then calls
 * onAttachToMagicIndicator, so the navigator can build itself once it is in the hierarchy.
 */
package com.drabetro.client.view.gridmagicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.drabetro.client.view.gridmagicindicator.abs.IPagerNavigator;

/**
 * Holder of a page indicator: shows one navigator and passes it the pager's events, which
 * ViewPagerHelper forwards here.
 */
public class MagicIndicator extends FrameLayout {
    private IPagerNavigator navigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (navigator != null) {
            navigator.onPageScrollStateChanged(state);
        }
    }

    /**
     * Replaces the shown navigator; the navigator must be a View.
     */
    public void setNavigator(IPagerNavigator navigator) {
        // Setting the same navigator again neither re-adds nor re-attaches it.
        if (this.navigator == navigator) {
            return;
        }
        // Any previous child goes, including one added by other means; passing null leaves the
        // indicator empty.
        removeAllViews();
        this.navigator = navigator;
        if (navigator != null) {
            addView((View) navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Called after addView, so the navigator already has this indicator as its parent when
            // it builds.
            navigator.onAttachToMagicIndicator();
        }
    }
}
