/*
 * Shows a horizontally scrolling strip, without a scrollbar, whose single LinearLayout child holds
 * one card per NewsItemEntity with thumbnail, view count, title and duration. bindData rebuilds
 * the cards, and each tap goes to a HorizontalSlideClickListener holding that card's entity.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.databinding.HorizontalSlideItemBinding;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.lorsatec.www.R;

import app.ui.listener.HorizontalSlideClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;

import java.util.List;

public class HorizontalSlideView extends HorizontalScrollView {
    private Context context;
    private LinearLayout mLinearLayout;

    public HorizontalSlideView(Context context) {
        this(context, null);
    }

    public HorizontalSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        mLinearLayout = new LinearLayout(context);
        mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(mLinearLayout);
        setHorizontalScrollBarEnabled(false);
    }

    public void bindData(List<NewsItemEntity> list) {
        // A null or empty list returns before removeAllViews, so the previous cards stay shown.
        if (list == null || list.size() == 0) {
            return;
        }
        // Clearing first makes each call replace the cards rather than append to them.
        mLinearLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final NewsItemEntity entity = list.get(i);
            HorizontalSlideItemBinding binding = HorizontalSlideItemBinding.inflate(LayoutInflater.from(context));
            View view = binding.getRoot();
            view.setOnClickListener(new HorizontalSlideClickListener(this, entity));
            // This first request, with RESOURCE disk caching, only feeds the CustomTarget below;
            // its drawable is never placed in a view.
            RequestBuilder build = (RequestBuilder) Glide.with(getContext()).load(entity.thumb).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            // the thumbnail is shown with placeholders once it has been fetched
            build.into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                    // Once the thumbnail has loaded, ivThumb switches to FIT_CENTER and a second
                    // request for the same url loads into it. If the first request fails, this
                    // callback never runs, so ivThumb gets neither the image nor the error
                    // drawable.
                    binding.ivThumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    ((RequestBuilder) ((RequestBuilder) Glide.with(getContext()).load(entity.thumb)
                            .placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_16_9)))
                            .error(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_16_9))).into(binding.ivThumb);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
            binding.tvWatch.setText(entity.viewCount + getContext().getString(R.string.number_of_visit));
            binding.tvTitle.setText(entity.title);
            binding.tvVideoDuration.setText(entity.durationStr);
            // Only "video_list" items show the video icon and the bottom bar; all other types hide
            // both.
            if ("video_list".equals(entity.contentType)) {
                binding.ivVideo.setVisibility(VISIBLE);
                binding.llBottom.setVisibility(VISIBLE);
            } else {
                binding.llBottom.setVisibility(GONE);
                binding.ivVideo.setVisibility(GONE);
            }
            mLinearLayout.addView(view);
        }
    }
}
