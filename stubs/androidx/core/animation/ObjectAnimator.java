/*
 * Stand-in for ObjectAnimator of androidx.core:core-animation, which is not served: animates a
 * property of its target through the platform's android.animation.ObjectAnimator.
 */
package androidx.core.animation;

public final class ObjectAnimator extends ValueAnimator {

    ObjectAnimator(android.animation.ObjectAnimator animator) {
        super(animator);
    }

    public static ObjectAnimator ofFloat(Object target, String propertyName, float... values) {
        return new ObjectAnimator(android.animation.ObjectAnimator.ofFloat(target, propertyName, values));
    }
}
