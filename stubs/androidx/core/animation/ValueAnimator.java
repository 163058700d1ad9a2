/*
 * Stand-in for ValueAnimator of androidx.core:core-animation, which is not served: the calls the
 * app makes on its animators, run by the platform's android.animation animator it wraps.
 */
package androidx.core.animation;

import android.animation.TimeInterpolator;

/**
 * Unlike the library's ValueAnimator, this class extends no Animator.
 */
public class ValueAnimator {
    public static final int RESTART = android.animation.ValueAnimator.RESTART;
    public static final int INFINITE = android.animation.ValueAnimator.INFINITE;

    final android.animation.ValueAnimator animator;

    ValueAnimator(android.animation.ValueAnimator animator) {
        this.animator = animator;
    }

    public ValueAnimator setDuration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public void setRepeatCount(int value) {
        animator.setRepeatCount(value);
    }

    public void setRepeatMode(int value) {
        animator.setRepeatMode(value);
    }

    /**
     * Takes the platform's TimeInterpolator, where the library takes
     * androidx.core.animation.Interpolator.
     */
    public void setInterpolator(TimeInterpolator value) {
        animator.setInterpolator(value);
    }

    public void start() {
        animator.start();
    }

    public void pause() {
        animator.pause();
    }

    public void end() {
        animator.end();
    }
}
