/*
 * onLayoutChild finds the tagged views once and records their resting sizes while no pull is
 * active. onNestedPreScroll then takes drags away from the default behaviour whenever the bar is
 * at or below its expanded bottom, and feeds them to scale. onStopNestedScroll hands over to
 * recover, which animates back from the last scale. totalDy, lastScale and currentBottom carry the
 * pull between these calls. A layout pass must come before any scroll, since originalBottom is 0
 * until then.
 */
package com.drabetro.client.behavior;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.appbar.AppBarAnimationListener;
import app.appbar.AppBarOffsetListener;

/**
 * App bar behaviour of the home pages: pulling down past the expanded bar enlarges the header view
 * tagged "overScroll" and moves the layout tagged "bottomLayout" down with the bar's bottom; on
 * release both spring back. The view tagged "toolbar" fades in as the bar collapses.
 */
public class AppBarLayoutOverScrollViewBehavior extends AppBarLayout.Behavior {
    /** Pull distance in pixels that doubles the header. */
    private static final float MAX_PULL = 500f;

    public View targetView;
    public View bottomLayout;
    public ViewGroup toolbar;
    /**
     * originalBottom is the bar's height at rest, and currentBottom is the bar's bottom edge
     * during a pull.
     */
    public int originalBottom;
    public int currentBottom;
    public int bottomLayoutHeight;
    private int targetViewHeight;
    /**
     * Accumulated pull in pixels, kept within 0..MAX_PULL; 0 means at rest, which is also what
     * allows onLayoutChild to remeasure.
     */
    private float totalDy;
    /**
     * Scale last applied to the header, between 1 and 2; it is the start value of the spring-back.
     */
    private float lastScale = 1f;
    private ValueAnimator recoverAnimator;

    public AppBarLayoutOverScrollViewBehavior() {
    }

    public AppBarLayoutOverScrollViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout abl, int layoutDirection) {
        boolean handled = super.onLayoutChild(parent, abl, layoutDirection);
        // The lookup repeats on every layout until a view tagged "overScroll" is found.
        if (targetView == null) {
            targetView = parent.findViewWithTag("overScroll");
            bottomLayout = parent.findViewWithTag("bottomLayout");
            toolbar = parent.findViewWithTag("toolbar");
            if (targetView != null) {
                // Unclipped children let the enlarged header draw beyond the bar's bounds.
                abl.setClipChildren(false);
                abl.addOnOffsetChangedListener(new AppBarOffsetListener(this));
            }
        }
        // Measured only while not pulled; during a pull the bar's height is stretched and would be
        // recorded as its rest size.
        if (targetView != null && totalDy == 0) {
            originalBottom = abl.getHeight();
            currentBottom = originalBottom;
            targetViewHeight = targetView.getHeight();
            bottomLayoutHeight = bottomLayout == null ? 0 : bottomLayout.getHeight();
        }
        return handled;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // While the spring-back animation runs, drags go to the default behaviour instead of
        // scaling.
        boolean recovering = recoverAnimator != null && recoverAnimator.isRunning();
        // Pulling down on the fully expanded bar, or pushing back while it is still enlarged.
        if (targetView != null && bottomLayout != null && !recovering
                && ((dy < 0 && child.getBottom() >= originalBottom) || (dy > 0 && child.getBottom() > originalBottom))) {
            // The whole dy is consumed, so neither the scrolling child nor the default collapse
            // sees this drag.
            scale(child, target, dy);
            consumed[1] = dy;
            return;
        }
        // Any other drag, or a missing header or bottom layout, collapses and expands the bar
        // normally.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout abl, @NonNull View target, int type) {
        // Runs on every scroll end; recover does nothing when totalDy is 0.
        recover(abl);
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
    }

    private void scale(AppBarLayout abl, View target, int dy) {
        // dy is negative when pulling down, so subtracting grows the pull: totalDy 100 and dy -50
        // give 150, and totalDy 480 and dy -50 are capped at 500.
        totalDy = Math.max(0f, Math.min(MAX_PULL, totalDy - dy));
        // For example, 150 / 500 gives a scale of 1.3, and the cap of 500 gives 2.
        lastScale = 1f + totalDy / MAX_PULL;
        targetView.setScaleX(lastScale);
        targetView.setScaleY(lastScale);
        // The header grows about its centre, so the bar's bottom moves by half the growth.
        currentBottom = originalBottom + (int) (targetViewHeight / 2f * (lastScale - 1f));
        // With a 400 px header at scale 1.3, currentBottom = originalBottom + 200 * 0.3 =
        // originalBottom + 60.
        abl.setBottom(currentBottom);
        // Keeps the scrolling child at its top, so the pull does not also scroll its content.
        target.setScrollY(0);
        // Keeps bottomLayout's measured height while pinning its bottom edge to the bar's new
        // bottom.
        bottomLayout.setTop(currentBottom - bottomLayoutHeight);
        bottomLayout.setBottom(currentBottom);
    }

    private void recover(AppBarLayout abl) {
        // No pull, so there is nothing to undo.
        if (totalDy > 0) {
            // Cleared at once, so a new pull starts from zero; lastScale still holds the
            // animation's start value.
            totalDy = 0;
            // Runs from lastScale back to 1 over 200 ms; the listener receives this behaviour and
            // the bar for each frame.
            recoverAnimator = ValueAnimator.ofFloat(lastScale, 1f).setDuration(200);
            recoverAnimator.addUpdateListener(new AppBarAnimationListener(this, abl));
            recoverAnimator.start();
        }
    }
}
