/*
 * Wraps the same live-status layout as LiveTagView, attached with wrap_content and no margin.
 * bindData hands the status to NewsItemHelper to fill the container, icon and text.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabetro.client.databinding.LiveTagViewBinding;
import com.lorsatec.www.R;

import app.news.NewsItemHelper;

public class LiveTagView2 extends FrameLayout {


    private LiveTagViewBinding binding;

    public LiveTagView2(@NonNull Context context) {
        this(context, null);
    }

    public LiveTagView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        getResources().getDimensionPixelSize(R.dimen.qb_px_6);
        binding = LiveTagViewBinding.inflate(LayoutInflater.from(context));
        RelativeLayout root = binding.getRoot();
        // Uses wrap_content params with no margins set, so the tag sits flush against this frame's
        // edges.
        addView(root, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void bindData(String liveStatus) {
        NewsItemHelper.bindLiveStatus(getContext(), liveStatus, binding.rlLiveStatus, binding.ivLiveStatus, binding.tvLiveStatus);
    }
}
