/*
 * Load-more footer for SmartRefreshLayout: it inflates widget_custom_refresh_footer and shows
 * either a spinning progress bar with a loading label or, once no more data is flagged, an
 * end-of-content label with the bar hidden. The layout drives it through setNoMoreData and
 * onStateChanged, which both read mNoMoreData; most of the other RefreshFooter callbacks are left
 * empty. setMode picks a white or a dark look for the bar and the text.
 */
package com.drabetro.client.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lorsatec.www.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

@SuppressLint("RestrictedApi")
public class CustomRefreshFooter extends LinearLayout implements RefreshFooter {

    private ProgressBar ivLoading;
    private TextView tvLoading;

    public CustomRefreshFooter(Context context) {
        this(context, null);
    }

    public CustomRefreshFooter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        @SuppressLint("ResourceType") View view = View.inflate(context, R.layout.widget_custom_refresh_footer, this);

        tvLoading = view.findViewById(R.id.tvLoading);
        ivLoading = view.findViewById(R.id.ivLoading);

    }

    /**
     * Shared by onStateChanged and setNoMoreData; while it is true, the end-of-content label stays
     * on screen through every state change.
     */
    public boolean mNoMoreData = false;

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
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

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
    public void onStateChanged(@NonNull RefreshLayout refreshEvent, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Each state change resets the label to loading and shows the bar, unless the no-more-data
        // label is showing.
        if (!mNoMoreData) {
            tvLoading.setText(R.string.loading);
            ivLoading.setVisibility(View.VISIBLE);

        }
    }

    /**
     * When isWhite is true, the white spinner drawable and white text are used; otherwise
     * footer_loading and the primaryText colour.
     */
    public void setMode(boolean isWhite) {
        if (isWhite) {
            ivLoading.setIndeterminateDrawable(ContextCompat.getDrawable(getContext(), R.drawable.footer_loading_white));
            tvLoading.setTextColor(Color.WHITE);
        } else {
            ivLoading.setIndeterminateDrawable(ContextCompat.getDrawable(getContext(), R.drawable.footer_loading));
            tvLoading.setTextColor(ContextCompat.getColor(getContext(), R.color.primaryText));
        }
    }


    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Only a real change rewrites the views, so repeated calls with the same flag do nothing;
        // the method returns true either way.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            if (noMoreData) {
                tvLoading.setText(R.string.showed_all_content );
                ivLoading.setVisibility(View.GONE);
            } else {
                tvLoading.setText(R.string.loading);
                ivLoading.setVisibility(View.VISIBLE);
            }

        }
        return true;
    }
}
