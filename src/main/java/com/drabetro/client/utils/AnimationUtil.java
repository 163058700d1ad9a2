/*
 * Static helpers that start animations on views and choose the transition played between
 * Activities. View effects come in two kinds. Tween animations are loaded from anim resources or
 * built in code (entryFromTop, leaveFromTop, flicker). Property animators change a named view
 * property such as backgroundColor, rotation, scale, alpha or translationX. The integer constants
 * pick a pair of enter and exit anim resources in setActivityAnimation, which the Intent overload
 * calls right after startActivity because overridePendingTransition applies only to the transition
 * just requested. No state is kept between calls.
 */
package com.drabetro.client.utils;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.lorsatec.www.R;

public class AnimationUtil {
    /**
     * Codes accepted by setActivityAnimation's position argument; any other value reaches the
     * default case and leaves the system transition unchanged.
     */
    public static final int SLIDE_RIGHT_IN_LEFT_OUT = 0;
    public static final int SLIDE_LEFT_IN_RIGHT_OUT = 1;
    public static final int SLIDE_LEFT_IN_LFET_OUT = 2;
    public static final int SLIDE_RIGHT_IN_RIGHT_OUT = 3;
    public static final int ZOOM_IN_ZOOM_OUT = 4;
    public static final int ALPHA_ENTER_ALPHA_LEAVE = 5;
    public static final int ANIM_ENLAGER = 6;
    public static final int SLIDE_BOTTOM_IN_TOP_OUT = 7;
    public static final int SHARE_ALPHA_IN_ALPHA_OUT = 8;

    public static void bgColorAnimation(View view, int beforeColor, int afterColor) {
        // The name "backgroundColor" is resolved by reflection to View.setBackgroundColor. On its
        // own, ofInt would interpolate the packed colour as one plain integer, so an ArgbEvaluator
        // is set below to blend each channel separately.
        ObjectAnimator objectAnimator =
                ObjectAnimator.ofInt(view,
                        "backgroundColor",
                        beforeColor,
                        afterColor)
                        .setDuration(200);

        objectAnimator.setEvaluator(new ArgbEvaluator());

        // The colour change starts 200 ms after start() and runs for 200 ms, so it finishes about
        // 400 ms after the call.
        objectAnimator.setStartDelay(200);
        objectAnimator.setRepeatCount(0);

        objectAnimator.start();
    }

    public static void clearAnimation(View v) {
        v.clearAnimation();
    }

    /**
     * 从顶部菜单列表出现
     *
     * @param context
     * @param view
     * @param listener
     */
    public static void entryFromTop(Context context, View view, Animation.AnimationListener listener) {
        // A null view is ignored. The view is made visible and any running animation is cleared
        // before the new one starts, so the entry animation plays from its first frame.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            view.clearAnimation();
            Animation topAssent = AnimationUtils.loadAnimation(context, R.anim.option_entry_from_top);
            // With a null listener the animation's listener is left unset.
            if (listener != null) {
                topAssent.setAnimationListener(listener);
            }
            view.startAnimation(topAssent);
        }
    }

    /**
     * Same steps as entryFromTop, using the option_entry_from_top_speed resource instead.
     */
    public static void entryFromTopSpeed(Context context, final View view, Animation.AnimationListener listener) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            view.clearAnimation();
            Animation topAssent = AnimationUtils.loadAnimation(context, R.anim.option_entry_from_top_speed);
            if (listener != null) {
                topAssent.setAnimationListener(listener);
            }
            view.startAnimation(topAssent);
        }
    }

    public static void flicker(View view) {
        // Fades from fully transparent to opaque over 800 ms, then REVERSE mode plays it back, so
        // one full blink takes 1600 ms. It repeats until clearAnimation is called or another
        // animation replaces it.
        AlphaAnimation mAlphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        mAlphaAnimation.setDuration(800);
        mAlphaAnimation.setInterpolator(new LinearInterpolator());
        mAlphaAnimation.setRepeatCount(Animation.INFINITE);
        mAlphaAnimation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(mAlphaAnimation);
    }

    /**
     * 从顶部菜单列表消失
     *
     * @param context
     * @param view
     * @param listener
     */
    public static void leaveFromTop(Context context, View view, Animation.AnimationListener listener) {
        if (view != null) {
            // The view is set INVISIBLE before the exit animation starts, and the listener is
            // passed on even when null, unlike in entryFromTop.
            view.clearAnimation();
            view.setVisibility(View.INVISIBLE);
            Animation topAssent = AnimationUtils.loadAnimation(context, R.anim.option_leave_from_top);
            topAssent.setAnimationListener(listener);
            view.startAnimation(topAssent);
        }
    }

    public static void rotation(View imgView) {
        // Uses the androidx.core.animation animator classes rather than android.animation. One
        // turn from 0 to 359 degrees takes 5000 ms at a linear rate and repeats forever.
        androidx.core.animation.ObjectAnimator rotation = androidx.core.animation.ObjectAnimator
                .ofFloat(imgView, "rotation", 0.0F, 359F);
        rotation.setInterpolator(new androidx.core.animation.LinearInterpolator());
        rotation.setRepeatCount(androidx.core.animation.ValueAnimator.INFINITE);
        rotation.setDuration(5000);
        rotation.start();
    }

    public static void scale(View view) {
        final AnimatorSet mAnimatorSet = new AnimatorSet();
        // X scale, Y scale and alpha share the same 500 ms duration and are played together by the
        // set. The keyframes overshoot to 1.18, dip to 0.86 and settle at 1.0, so the view pops in
        // from nothing with a small bounce.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1.18f, 0.86f, 1.0f).setDuration(500);
        scaleXAnimator.setRepeatCount(0);

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1.18f, 0.86f, 1.0f).setDuration(500);
        scaleYAnimator.setRepeatCount(0);

        ObjectAnimator scaleAlphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f, 0.8f, 1.0f).setDuration(500);
        scaleAlphaAnimator.setRepeatCount(0);
        mAnimatorSet.play(scaleXAnimator).with(scaleYAnimator).with(scaleAlphaAnimator);
        mAnimatorSet.start();
    }

    /**
     * 转场动画
     * activity之间进行跳转的时候所使用的动画
     *
     * @param context  当前界面的Context
     * @param intent   跳转Activity的Intent
     * @param position 进场动画的编号
     */
    public static void setActivityAnimation(Context context, Intent intent, int position) {
        // The transition override must follow startActivity at once; a non-Activity context still
        // starts the Activity but then skips the override.
        context.startActivity(intent);
        setActivityAnimation(context, position);
    }

    /**
     * 给一个View执行震动的动画
     *
     * @param view
     */
    public static void shake(View view) {
        // The view moves -6, 6, -3 and 3 pixels in translationX and returns to 0 over 500 ms,
        // while the device vibrates for 30 ms.
        Vibrator vibrator = (Vibrator) view.getContext().getSystemService(view.getContext().VIBRATOR_SERVICE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0f, -6.0f, 6.0f, -3.0f, 3.0f, 0.0f).setDuration(500);
        animator.setRepeatCount(0);
        animator.start();
        vibrator.vibrate(30);
    }

    /**
     * 转场动画
     * activity之间进行跳转的时候所使用的动画
     *
     * @param context  当前界面的Context
     * @param position 进场动画的编号
     */
    public static void setActivityAnimation(Context context, int position) {
        // Only an Activity has overridePendingTransition, so any other Context returns without
        // effect.
        if (!(context instanceof Activity)) {
            return;
        }

        /**
         * Activity.overridePendingTransition
         * 第一个参数：进栈Activity的动画
         * 第二个参数：出栈Activity的动画
         *
         * overridePendingTransition 务必在 startActivity() or finish() 调用之后立即调用
         */
        Activity activity = (Activity) context;
        // Each case passes the incoming Activity's animation first and the outgoing one second;
        // ANIM_ENLAGER uses the same resource for both.
        switch (position) {
            case SLIDE_RIGHT_IN_LEFT_OUT:
                activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            case SLIDE_LEFT_IN_RIGHT_OUT:
                activity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
                break;
            case SLIDE_LEFT_IN_LFET_OUT:
                activity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
                break;
            case SLIDE_RIGHT_IN_RIGHT_OUT:
                activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                break;
            case ZOOM_IN_ZOOM_OUT:
                activity.overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
                break;
            case ALPHA_ENTER_ALPHA_LEAVE:
                activity.overridePendingTransition(R.anim.alpha_enter, R.anim.alpha_leave);
                break;
            case ANIM_ENLAGER:
                activity.overridePendingTransition(R.anim.anim_enlager, R.anim.anim_enlager);
                break;
            case SLIDE_BOTTOM_IN_TOP_OUT:
                activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_top_to_bottom);
                break;
            case SHARE_ALPHA_IN_ALPHA_OUT:
                activity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                break;
            default:
                break;
        }
    }


}
