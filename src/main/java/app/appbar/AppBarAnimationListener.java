/*
 * Drives the spring-back of an over-scrolled app bar frame by frame, reading shared geometry from
 * the behavior it was given.
 */
package app.appbar;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import com.drabetro.client.behavior.AppBarLayoutOverScrollViewBehavior;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarAnimationListener implements ValueAnimator.AnimatorUpdateListener
{
    public final AppBarLayoutOverScrollViewBehavior behavior;
    public final AppBarLayout appBarLayout;

    public AppBarAnimationListener(AppBarLayoutOverScrollViewBehavior behavior, AppBarLayout appBarLayout)
    {
        this.behavior = behavior;
        this.appBarLayout = appBarLayout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator)
    {
        AppBarLayoutOverScrollViewBehavior behavior = this.behavior;
        LinearLayout appBarLayout = this.appBarLayout;
        // The cast unboxes a Float, so the animator must produce float values; they scale the
        // target view uniformly.
        float animatedValue = (float) valueAnimator.getAnimatedValue();
        ViewCompat.setScaleX(behavior.targetView, animatedValue);
        ViewCompat.setScaleY(behavior.targetView, animatedValue);
        // Uses the fraction, not the value, so the bottom moves linearly from currentBottom to
        // originalBottom: 600 and 400 at fraction 0.5 give 500.
        appBarLayout.setBottom((int) (behavior.currentBottom - ((behavior.currentBottom - behavior.originalBottom) * valueAnimator.getAnimatedFraction())));
        // Puts the layout's top bottomLayoutHeight above the new bottom, so its own bottom lines
        // up with the bar's.
        behavior.bottomLayout.setTop((int) ((behavior.currentBottom - ((behavior.currentBottom - behavior.originalBottom) * valueAnimator.getAnimatedFraction())) - behavior.bottomLayoutHeight));
    }
}
