/*
 * Binds one LiveEntity into a card in a two-column grid. Each card's margins depend on its column,
 * and its size comes from the screen width at a 16:9 ratio. The thumbnail is loaded with Glide,
 * with a default image for both loading and failure. The title is highlighted with the keyword
 * that SearchLiveFragment copies into this adapter, and a status badge's text and background come
 * from watchStatus.
 */
package com.drabetro.client.ui.live.search;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.LiveEntity;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;

public class LiveSearchAdapter extends BaseQuickAdapter<LiveEntity, BaseViewHolder> {
    /**
     * Set by SearchLiveFragment before the first results arrive; convert reads it on every bind to
     * highlight matches.
     */
    public String keyword;

    public LiveSearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LiveEntity item) {
        if (item != null) {
            ImageView ivThumb = helper.getView(R.id.ivThumb);
            RelativeLayout rlLiveRoot = helper.getView(R.id.rlLiveRoot);
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) rlLiveRoot.getLayoutParams();
            // Even positions are the left column of the two-span grid and get margins qb_px_12 and
            // qb_px_7. Odd positions are the right column and get qb_px_0 and qb_px_12, so the
            // outer edges match.
            if (this.getItemPosition(item) % 2 == 0) {
                rlp.leftMargin = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_12);
                rlp.rightMargin = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_7);
            } else {
                rlp.leftMargin = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_0);
                rlp.rightMargin = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_12);
            }
            // Takes the screen width minus the qb_px_31 dimension and halves it. For example, a
            // 1080 px screen and a 62 px dimension give (1080 - 62) / 2 = 509 px.
            int itemViewWidth = (DeviceUtils.getScreenWidth(getContext()) - getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_31)) / 2;
            rlp.width = itemViewWidth;
            // Integer 16:9 height, so a 509 px width gives 509 * 9 / 16 = 286 px.
            int itemViewHeight = itemViewWidth * 9 / 16;
            rlp.height = itemViewHeight;
            rlLiveRoot.setLayoutParams(rlp);
            Glide.with(getContext())
                    .load(item.splashImg)
                    .placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_16_9))
                    .error(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_16_9))
                    .into(ivThumb);
            TextView tvLiveTitle = helper.getView(R.id.tvLiveTitle);
            tvLiveTitle.setText(item.name);
            // Runs after setText so the highlight applies to the new title.
            ViewUtils.setTitleHighLight(tvLiveTitle, keyword);
            RelativeLayout rlLiveStatus = helper.getView(R.id.rlLiveStatus);
            String watchStatus = item.watchStatus;
            GradientDrawable liveStatusDrawable = null;
            ImageView ivLiveStatus = helper.getView(R.id.ivLiveStatus);
            TextView tvLiveStatus = helper.getView(R.id.tvLiveStatus);
            String tvLiveStatusText = null;
            int radius = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_2);
            // "unStart" and "waiting" both show the not-started label, and "end" and "playback"
            // both show the review label. Only "live" shows ivLiveStatus and uses the theme color.
            // Any other value leaves the label text and background null.
            switch (watchStatus) {
                case "live":
                    tvLiveStatusText = getContext().getString(R.string.living);
                    liveStatusDrawable = ViewUtils.createRectangleGradientDrawable(radius, ContextCompat.getColor(getContext(), R.color.themeColor));
                    ivLiveStatus.setVisibility(View.VISIBLE);
                    break;
                case "unStart":
                    tvLiveStatusText = getContext().getString(R.string.not_started);
                    ivLiveStatus.setVisibility(View.GONE);
                    // The two not-started cases pass a corner radius of 2.0F, while the other
                    // cases use the qb_px_2 dimension.
                    liveStatusDrawable = ViewUtils.createRectangleGradientDrawable(2.0F, ContextCompat.getColor(getContext(), R.color.black_50));
                    break;
                case "waiting":
                    tvLiveStatusText = getContext().getString(R.string.not_started);
                    ivLiveStatus.setVisibility(View.GONE);
                    liveStatusDrawable = ViewUtils.createRectangleGradientDrawable(2.0F, ContextCompat.getColor(getContext(), R.color.black_50));
                    break;
                case "end":
                    tvLiveStatusText = getContext().getString(R.string.live_review);
                    liveStatusDrawable = ViewUtils.createRectangleGradientDrawable(radius, ContextCompat.getColor(getContext(), R.color.black_50));
                    ivLiveStatus.setVisibility(View.GONE);
                    break;
                case "playback":
                    tvLiveStatusText = getContext().getString(R.string.live_review);
                    liveStatusDrawable = ViewUtils.createRectangleGradientDrawable(radius, ContextCompat.getColor(getContext(), R.color.black_50));
                    ivLiveStatus.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            tvLiveStatus.setText(tvLiveStatusText);
            // Always set, even to null, so a recycled view does not keep the badge from an earlier
            // item.
            rlLiveStatus.setBackground(liveStatusDrawable);
        }
    }
}
