/*
 * Pull-to-refresh header that inflates widget_custom_refresh_header, which has a still centre
 * image and an outer loading image, and spins the outer image by animating its rotation property.
 * The animator is built once in the constructor. onStateChanged starts it when the user lets go to
 * refresh and ends it when the layout goes back to None; the other RefreshHeader callbacks are
 * empty. setMode swaps both images for a white set or the normal set.
 */
package com.drabetro.client.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.animation.LinearInterpolator;
import androidx.core.animation.ObjectAnimator;
import androidx.core.animation.ValueAnimator;
import androidx.core.content.ContextCompat;

import com.lorsatec.www.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

@SuppressLint("RestrictedApi")
public class CustomRefreshHeader extends LinearLayout implements RefreshHeader {

    /**
     * 静态Header
     */
    private ImageView ivCenter;
    /**
     * 动态Header
     */
    private ImageView ivLoading;

    private ObjectAnimator objectAnimator;

    public CustomRefreshHeader(Context context) {
        this(context, null);
    }


    public CustomRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        @SuppressLint("ResourceType") View view = View.inflate(context, R.layout.widget_custom_refresh_header, this);
        ivCenter = view.findViewById(R.id.ivCenter);
        ivLoading = view.findViewById(R.id.ivLoading);
        // Each cycle turns the loading image from 0 to 359 degrees in 1000 ms at constant speed;
        // 1000 repeats make 1001 cycles, about 16.7 minutes, unless the animator is ended sooner.
        objectAnimator = ObjectAnimator.ofFloat(ivLoading, "rotation", 0f, 359.0f);
        objectAnimator.setDuration(1000);
        objectAnimator.setRepeatCount(1000);
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);
        objectAnimator.setInterpolator(new LinearInterpolator());
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshEvent, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshEvent, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshEvent, boolean success) {
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshEvent, @NonNull RefreshState state, @NonNull RefreshState newState) {
        // States other than RefreshReleased and None leave the animator as it is.
        switch (newState) {
            case RefreshReleased://松手后开始转动
                objectAnimator.start();
                break;
            case None://正常闲置状态
                // end() jumps the animator to its final value, so the image stops at 359 degrees
                // rather than going back to 0.
                objectAnimator.end();
                break;
        }

    }


    public void setMode(boolean isWhite) {
        if (isWhite) {
            ivCenter.setImageResource(R.mipmap.pull_refreshing_center_image_frame_white);
            ivLoading.setImageResource(R.mipmap.pull_refreshing_image_frame_white);
        } else {
            ivCenter.setImageResource(R.mipmap.pull_refreshing_center_image_frame);
            ivLoading.setImageResource(R.mipmap.pull_refreshing_image_frame);
        }
    }
}
