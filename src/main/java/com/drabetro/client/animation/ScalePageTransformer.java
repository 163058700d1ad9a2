/*
 * Scales each pager page evenly by its distance from the centre, shrinking it linearly from 1 down
 * to MIN_SCALE.
 */
package com.drabetro.client.animation;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Banner page transformer: the centred page is full size and the pages beside it shrink towards
 * MIN_SCALE as they move out.
 */
public class ScalePageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        // position is -1 for the page on the left, 0 in the centre and 1 on the right.
        float offset = Math.min(1f, Math.abs(position));
        // Position 0.5 gives offset 0.5 and a scale of 1 - 0.15 × 0.5 = 0.925.
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
