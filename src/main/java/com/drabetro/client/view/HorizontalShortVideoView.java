/*
 * Shows a horizontally scrolling strip, without a scrollbar, whose single LinearLayout child holds
 * one card per NewsItemEntity. bindData rebuilds all cards from a list and loads each thumbnail
 * with Glide, using a 16:9 default image while loading and on error. Tapping a card opens a screen
 * chosen by the item's contentType.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.client.databinding.NewsShortVideoItemBinding;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.lorsatec.www.R;

import app.util.CommonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

public class HorizontalShortVideoView extends HorizontalScrollView {
    private Context context;
    private LinearLayout mLinearLayout;

    public HorizontalShortVideoView(Context context) {
        this(context, null);
    }

    public HorizontalShortVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        mLinearLayout = new LinearLayout(context);
        mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // HorizontalScrollView takes a single direct child, so cards are added to this row rather
        // than to the view itself.
        addView(mLinearLayout);
        setHorizontalScrollBarEnabled(false);
    }

    public void bindData(List<NewsItemEntity> list) {
        // A null or empty list returns before removeAllViews, so cards from an earlier call stay
        // shown.
        if (list == null || list.size() == 0) {
            return;
        }
        // Clearing first makes each call replace the cards rather than append to them.
        mLinearLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final NewsItemEntity entity = list.get(i);
            NewsShortVideoItemBinding binding = NewsShortVideoItemBinding.inflate(LayoutInflater.from(context));
            View view = binding.getRoot();
            // Routes by contentType: "video" opens the video detail with mp and postId, and any
            // other type goes through openDetail together with the whole list.
            view.setOnClickListener(v -> {
                if ("video".equals(entity.contentType)) {
                    ActivityUtils.startVideoDetailActivity(context, new Intent(), entity.mp, entity.postId, entity.contentType);
                } else {
                    openDetail(list, entity);
                }
            });
            ((RequestBuilder) ((RequestBuilder) Glide.with(getContext()).load(entity.thumb)
                    .placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_16_9)))
                    .error(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_16_9))).into(binding.ivThumb);
            binding.tvWatch.setText(entity.viewCount + getContext().getString(R.string.number_of_visit));
            binding.tvTitle.setText(entity.title);
            // The left gap line is shown on the first card only.
            binding.leftGapLine.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            // The video icon marks "video_list" and "svideo" items.
            if ("video_list".equals(entity.contentType) || "svideo".equals(entity.contentType)) {
                binding.ivVideo.setVisibility(VISIBLE);
            } else {
                binding.ivVideo.setVisibility(GONE);
            }
            mLinearLayout.addView(view);
        }
    }

    private void openDetail(List<NewsItemEntity> listEntity, NewsItemEntity itemEntity) {
        // "svideo" items open the blog video detail with params built from the whole list and the
        // tapped item; every other type opens the news detail.
        if ("svideo".equals(itemEntity.contentType)) {
            VideoParams params = VideoParams.createParams(listEntity, itemEntity);
            ActivityUtils.openBlogVideoDetail(getContext(), new Intent(), params);
        } else {
            CommonUtils.startNewsDetail(getContext(), itemEntity);
        }
    }
}
