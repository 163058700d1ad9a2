/*
 * Binds one search-result row per news item. Each item is cast to NewsItemEntity, and its
 * thumbnail, like and view counts, duration, title, date and author are written into the row's
 * views. The public keyword, set by the owner before binding, is highlighted inside the title.
 * Images load through Glide, with local default drawables shown while loading or on failure. The
 * avatar and author name are hidden when their data is empty.
 */
package com.drabetro.client.ui.search.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.Common;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class SpecialSearchAdapter extends BaseQuickAdapter {
    public String keyword;

    public SpecialSearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object object) {
        // Items arrive untyped from the raw adapter, so any item that is not a NewsItemEntity
        // throws ClassCastException here.
        NewsItemEntity item = (NewsItemEntity) object;
        ImageView ivThumb = helper.getView(R.id.ivThumb);
        Glide.with(getContext())
                .load(item.thumb)
                .placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_4_3))
                .error(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_4_3))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(ivThumb);

        helper.setText(R.id.tvLike, Common.friendlyPv(item.likeCount));
        helper.setText(R.id.tvWatch, Common.friendlyPv(item.viewCount));
        helper.setText(R.id.tvVideoDuration, item.durationStr);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        tvTitle.setText(item.title);
        // Highlighting works on the title text just set, so it must come after setText for the
        // current item.
        ViewUtils.setTitleHighLight(tvTitle, keyword);

        helper.setText(R.id.tvDate, item.publishAtStr);
        helper.setText(R.id.tvName, item.author);
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        // TextUtils.isEmpty treats both null and "" as empty. Both branches set visibility because
        // rows are recycled and would otherwise keep the previous item's state.
        if (TextUtils.isEmpty(item.sourceAvatar)) {
            ivAvatar.setVisibility(View.GONE);
        } else {
            ivAvatar.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(item.sourceAvatar)
                    .placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.default_user_icon))
                    .error(R.mipmap.default_user_icon)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(ivAvatar);
        }
        // The same recycling reason applies to the author name: an empty author hides the view,
        // and a non-empty one shows it again.
        if (TextUtils.isEmpty(item.author)) {
            helper.setGone(R.id.tvName, true);
        } else {
            helper.setVisible(R.id.tvName, true);
        }
    }
}
