/*
 * Binds a news search result row: the thumbnail through a custom Glide target, a duration label,
 * the title and source name highlighted from the entity's highlight data, the date, an optional
 * avatar, and a type badge for video or topic items. Each visibility and size is set on every
 * bind, so reused rows do not keep another item's state.
 */
package com.drabetro.client.ui.search.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.HighLightEntity;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.client.utils.ViewUtils;
import com.lorsatec.www.R;

import search.thumbnail.NewsThumbTarget;
import app.news.NewsItemHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class NewsSearchAdapter extends BaseQuickAdapter<NewsItemEntity, BaseViewHolder> {
    public static final int defaultType = 0;

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, NewsItemEntity newsItemEntity) {
        ImageView ivThumb = baseViewHolder.getView(R.id.ivThumb);
        RequestBuilder drawableGlideRequestBuilder = Glide.with(getContext()).load(newsItemEntity.thumb).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The thumbnail is cached on disk as the decoded resource and delivered to NewsThumbTarget
        // rather than straight into ivThumb.
        drawableGlideRequestBuilder.into(new NewsThumbTarget(this, ivThumb, newsItemEntity));

        TextView tagIconView = baseViewHolder.getView(R.id.tvTagIcon);
        TextView tagTextView = baseViewHolder.getView(R.id.tvTagText);
        // NewsItemHelper fills both tag views from the entity.
        NewsItemHelper.bindDurationLabel(getContext(), tagIconView, tagTextView, newsItemEntity);
        TextView tvTitle = baseViewHolder.getView(R.id.tvTitle);
        tvTitle.setText(newsItemEntity.title);

        TextView tvName = baseViewHolder.getView(R.id.tvName);
        HighLightEntity highlight = newsItemEntity.highlight;
        baseViewHolder.setText(R.id.tvName, newsItemEntity.sourceAlias);
        // Both title and source name are highlighted using highlight.title; without highlight data
        // nothing is highlighted.
        if (highlight != null) {
            ViewUtils.setTitleHighLight(tvTitle, highlight.title);
            ViewUtils.setTitleHighLight(tvName, highlight.title);
        }
        baseViewHolder.setText(R.id.tvDate, newsItemEntity.publishAtStr);

        ImageView ivAvatar = baseViewHolder.getView(R.id.ivAvatar);
        // An empty avatar URL hides the view. Otherwise the avatar loads with the default user
        // icon as placeholder and as the error image.
        if (TextUtils.isEmpty(newsItemEntity.sourceAvatar)) {
            ivAvatar.setVisibility(View.GONE);
        } else {
            ivAvatar.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(newsItemEntity.sourceAvatar)
                    .placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.default_user_icon))
                    .error(R.mipmap.default_user_icon)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(ivAvatar);
        }
        ImageView ivVideo = baseViewHolder.getView(R.id.ivVideo);
        RelativeLayout.LayoutParams videoLayoutParams = (RelativeLayout.LayoutParams) ivVideo.getLayoutParams();
        // video and svideo get a square qb_px_16 video icon, topic gets a qb_px_30 by qb_px_18
        // topic icon, and every other type hides the badge.
        if ("video".equals(newsItemEntity.contentType) || "svideo".equals(newsItemEntity.contentType)) {
            videoLayoutParams.width = videoLayoutParams.height = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_16);
            ivVideo.setImageResource(R.mipmap.icon_video);
            ivVideo.setVisibility(View.VISIBLE);
        } else if ("topic".equals(newsItemEntity.contentType)) {
            videoLayoutParams.width = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_30);
            videoLayoutParams.height = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_18);
            ivVideo.setImageResource(R.mipmap.icon_search_special);
            ivVideo.setVisibility(View.VISIBLE);
        } else {
            ivVideo.setVisibility(View.GONE);
        }
        // Hides the source name when the alias is empty.
        if (TextUtils.isEmpty(newsItemEntity.sourceAlias)) {
            baseViewHolder.setGone(R.id.tvName, true);
        } else {
            baseViewHolder.setVisible(R.id.tvName, true);
        }
    }

    /**
     * Passes 0 as the layout resource id to BaseQuickAdapter.
     */
    protected NewsSearchAdapter() {
        super(0);
    }
}
