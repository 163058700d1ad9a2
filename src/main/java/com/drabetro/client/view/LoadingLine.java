/*
 * Inflates a line layout and runs an endless pulse on its inner view. Each 500 ms cycle stretches
 * the line horizontally from 30% to full width around its centre while fading it from opaque to
 * 20% alpha. The pulse starts during construction.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.lorsatec.www.R;

public class LoadingLine extends FrameLayout {

    private View loadView;

    public LoadingLine(Context context) {
        super(context);
        initView(context);
    }

    public LoadingLine(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadingLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        // Inflated with no parent, so addView below attaches it with the frame's default params.
        View loadingView = LayoutInflater.from(context).inflate(R.layout.line_layout, null);
        loadView = loadingView.findViewById(R.id.loadingView);
        startAnimation();
        addView(loadingView);
    }

    /**
     * Public, so callers can restart the pulse; each call replaces the animation running on
     * loadView.
     */
    public void startAnimation() {
        // Only x scales, from 0.3 to 1, pivoting on the centre; a 200px line grows from 60px to
        // 200px.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.3f, 1f, 1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.2f);
        // The repeat count is set on each child animation; the set's duration of 500 ms applies to
        // both.
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        AnimationSet scaleSet = new AnimationSet(true);
        scaleSet.addAnimation(scaleAnimation);
        scaleSet.addAnimation(alphaAnimation);
        scaleSet.setDuration(500);
        loadView.startAnimation(scaleSet);
    }
}
