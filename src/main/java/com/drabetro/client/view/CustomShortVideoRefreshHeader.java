/*
 * Pull-to-refresh header for the short-video screen. It uses the same widget_custom_refresh_header
 * layout as the normal header, with a still centre image and an outer loading image whose rotation
 * is animated. The animator turns once every 500 ms and repeats without limit, so onStateChanged
 * is the only thing that stops it: it starts on RefreshReleased and pauses when the pull is
 * cancelled or the refresh finishes. The constructor pads the header so the images sit below the
 * status bar. setMode swaps both images for a white set or the normal set.
 */
package com.drabetro.client.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.animation.LinearInterpolator;
import androidx.core.animation.ObjectAnimator;
import androidx.core.animation.ValueAnimator;
import androidx.core.content.ContextCompat;

import com.drabetro.common.StatusBarHelper;
import com.lorsatec.www.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

@SuppressLint("RestrictedApi")
public class CustomShortVideoRefreshHeader extends LinearLayout implements RefreshHeader {

    /**
     * 静态Header
     */
    private ImageView ivCenter;
    /**
     * 动态Header
     */
    private ImageView ivLoading;

    private ObjectAnimator objectAnimator;

    public CustomShortVideoRefreshHeader(Context context) {
        this(context, null);

    }


    public CustomShortVideoRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        @SuppressLint("ResourceType") View view = View.inflate(context, R.layout.widget_custom_refresh_header, this);
        ivCenter = view.findViewById(R.id.ivCenter);
        ivLoading = view.findViewById(R.id.ivLoading);
        // Each cycle is a 0 to 359 degree turn at constant speed; with INFINITE repeats, the spin
        // stops only when onStateChanged pauses it.
        objectAnimator = ObjectAnimator.ofFloat(ivLoading, "rotation", 0f, 359.0f);
        objectAnimator.setDuration(500);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);
        objectAnimator.setInterpolator(new LinearInterpolator());

        // The top padding adds the status bar height: with a 24 px status bar and qb_px_20 at 20
        // px, the top padding is 44 px and the bottom padding 20 px.
        FrameLayout fl_Header = view.findViewById(R.id.flHeader);
        int statusBarHeight = StatusBarHelper.getStatusBarHeight(context);
        fl_Header.setPadding(0, statusBarHeight + getResources().getDimensionPixelSize(R.dimen.qb_px_20), 0, getResources().getDimensionPixelSize(R.dimen.qb_px_20));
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
        // Pausing holds the image at its current angle instead of resetting it; states not listed
        // leave the animator alone.
        switch (newState) {
            case PullDownCanceled://取消下拉
            case RefreshFinish://刷新结束
                objectAnimator.pause();
                break;
            case RefreshReleased://松手后开始转动
                objectAnimator.start();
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
