/*
 * Stand-in for LinearInterpolator of androidx.core:core-animation, which is not served: the
 * platform's linear interpolator.
 */
package androidx.core.animation;

/**
 * Extends the platform class, unlike the library's, which implements
 * androidx.core.animation.Interpolator.
 */
public class LinearInterpolator extends android.view.animation.LinearInterpolator {
}
