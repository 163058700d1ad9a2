/*
 * Binds one news item to a grid cell. It sizes the thumbnail to half the screen width less a
 * margin, then loads the thumbnail and the source avatar with Glide. It also fills the view count,
 * duration, title, source name, more icon and like icon. The constructor registers tvMore for
 * child clicks, so taps on it go to the adapter's child click listener rather than to the item
 * click listener.
 */
package com.drabetro.client.ui.news;

import android.graphics.drawable.Drawable;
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
import com.drabetro.common.DeviceUtils;
import com.drabetro.common.FontUtils;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class CopyRightAdapter extends BaseQuickAdapter<NewsItemEntity, BaseViewHolder> {
    public static final int DEFAULT_INDEX = 0;

    public CopyRightAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.tvMore);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewsItemEntity item) {
        final ImageView thumb = helper.getView(R.id.ivThumb);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) thumb.getLayoutParams();
        int screenWidth = DeviceUtils.getScreenWidth(getContext());
        int dimen = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_30);
        // Two cells share the screen width minus the margin. For example, with a 1080 px screen
        // and a 30 px dimension, the width is (1080 - 30) / 2 = 525, and the height is 525 * 97 /
        // 172 = 296 after integer division.
        layoutParams.width = (screenWidth - dimen) / 2;
        layoutParams.height = layoutParams.width * 97 / 172;
        // The view shows the placeholder while the thumb loads, and the default image if it fails.
        thumb.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(getContext()).load(item.thumb)
                .placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_4_3))
                .error(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_4_3))
                .into(thumb);

        final ImageView avatarView = helper.getView(R.id.ivAvatar);
        // A null or empty avatar URL hides the avatar view.
        if (TextUtils.isEmpty(item.sourceAvatar)) {
            avatarView.setVisibility(View.GONE);
        } else {
            // The view is made visible again because a recycled holder may have been hidden by an
            // earlier item. The avatar caches only the decoded resource on disk (RESOURCE), while
            // the thumbnail keeps Glide's default strategy.
            avatarView.setVisibility(View.VISIBLE);
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(getContext())
                    .load(item.sourceAvatar)
                    .placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.default_user_icon)))
                    .error(ImageHelper.getDrawable(getContext(), R.mipmap.default_user_icon)))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .into(avatarView);
        }

        // The number is joined to the localized suffix with no separator, so a viewCount of 1200
        // shows as "1200" followed directly by the number_of_visit string.
        final String viewCount = item.viewCount + getContext().getString(R.string.number_of_visit);
        helper.setText(R.id.tvWatch, viewCount);
        helper.setText(R.id.tvVideoDuration, item.durationStr);
        helper.setText(R.id.tvTitle, item.title);
        helper.setText(R.id.tvName, item.sourceAlias);

        final TextView tvMore = helper.getView(R.id.tvMore);
        FontUtils.setDefaultTextIcon(getContext(), tvMore, R.color.primaryText, R.string.txt_icon_more_vertical);

        // The icon follows item.isLiked on every bind, so a rebind after isLiked changes shows the
        // new state.
        helper.setImageResource(R.id.ivLike, item.isLiked ? R.mipmap.svideo_like : R.mipmap.svideo_not_like);
    }
}
