/*
 * Wraps the inflated live-status layout in a frame, with a qb_px_6 margin on every side. bindData
 * passes the status string to NewsItemHelper, which fills that layout's container, icon and text.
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

public class LiveTagView extends FrameLayout {


    private LiveTagViewBinding binding;

    public LiveTagView(@NonNull Context context) {
        this(context, null);
    }

    public LiveTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The margin is read in pixels and applied to all four sides through the layout params
        // given to addView.
        int margin = getResources().getDimensionPixelSize(R.dimen.qb_px_6);
        binding = LiveTagViewBinding.inflate(LayoutInflater.from(context));
        RelativeLayout root = binding.getRoot();
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin, margin, margin);
        addView(root, params);
    }

    public void bindData(String liveStatus) {
        NewsItemHelper.bindLiveStatus(getContext(), liveStatus, binding.rlLiveStatus, binding.ivLiveStatus, binding.tvLiveStatus);
    }
}
