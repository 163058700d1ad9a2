/*
 * Binds one news entry per list row: each item is cast to NewsItemEntity, and its thumbnail,
 * duration tag, title, date, author, avatar and content-type badge go into views looked up by id.
 * The thumbnail loads through a custom Glide target that gets this adapter, the image view and the
 * item, while the avatar loads straight into its view. Avatar, badge and author-name visibility is
 * set per item, and each branch sets both states because rows are reused.
 */
package com.drabetro.client.ui.videodetail;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.lorsatec.www.R;

import app.videodetail.listener.RecommendImageTarget;
import app.news.NewsItemHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class HotRecommendAdapter extends BaseQuickAdapter{

    public static final int defaultType = 0;

    public HotRecommendAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object itemObj) {
        // The adapter is raw, so any list element that is not a NewsItemEntity fails here with a
        // ClassCastException.
        NewsItemEntity item = (NewsItemEntity) itemObj;
        ImageView ivThumb = helper.getView(R.id.ivThumb);
        // The same request is passed as its own options when loading into the target
        RequestBuilder thumbRequest = Glide.with(getContext()).load(item.thumb).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        thumbRequest.into(new RecommendImageTarget(this, ivThumb, item));
        TextView tvTagIcon = helper.getView(R.id.tvTagIcon);
        TextView tvTagText = helper.getView(R.id.tvTagText);
        NewsItemHelper.bindDurationLabel(getContext(), tvTagIcon, tvTagText, item);
        helper.setText(R.id.tvTitle, item.title);
        helper.setText(R.id.tvDate, item.publishAtStr);
        helper.setText(R.id.tvName, item.author);
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        // A null or empty avatar URL hides the view; the else branch must show it again, since a
        // reused row may have been hidden before.
        if (TextUtils.isEmpty(item.sourceAvatar)) {
            ivAvatar.setVisibility(View.GONE);
        } else {
            ivAvatar.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(item.sourceAvatar).placeholder(ImageHelper
                    .getDrawable(getContext(), R.mipmap.default_user_icon)).error(R.mipmap.default_user_icon)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivAvatar);
        }

        ImageView ivVideo = helper.getView(R.id.ivVideo);
        // This cast assumes ivVideo's parent in the item layout is a RelativeLayout.
        RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) ivVideo.getLayoutParams();
        // Calling equals on the literal keeps a null contentType from throwing, and null falls
        // through to the hidden case. For example, "svideo" gets the square qb_px_16 video icon,
        // while "topic" gets a qb_px_30 by qb_px_18 badge.
        if ("video".equals(item.contentType) || "svideo".equals(item.contentType)) {
            videoParams.width = videoParams.height = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_16);
            ivVideo.setImageResource(R.mipmap.icon_video);
            ivVideo.setVisibility(View.VISIBLE);
        } else if ("topic".equals(item.contentType)) {
            videoParams.width = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_30);
            videoParams.height = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_18);
            ivVideo.setImageResource(R.mipmap.icon_search_special);
            ivVideo.setVisibility(View.VISIBLE);
        } else {
            ivVideo.setVisibility(View.GONE);
        }
        // Here setGone(id, true) hides the name, and setVisible restores it for reused rows.
        if (TextUtils.isEmpty(item.author)) {
            helper.setGone(R.id.tvName, true);
        } else {
            helper.setVisible(R.id.tvName, true);
        }
    }
}
