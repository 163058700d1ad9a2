/*
 * Binds news items as cards in a two-column short-video grid. Each card is sized from the screen
 * width and shows a thumbnail, title, date, like count and like icon. Taps on the like count and
 * the like icon are registered as child clicks.
 */
package com.drabetro.client.ui.shotvideo.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.ui.news.CopyRightAdapter;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.common.DeviceUtils;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class TwoColumnSVideoAdapter extends CopyRightAdapter {
    public static final int VIEW_TYPE = 0;

    public TwoColumnSVideoAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.txtLikeCount);
        addChildClickViewIds(R.id.ivLike);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewsItemEntity item) {
        ImageView thumb = helper.getView(R.id.ivThumb);
        RelativeLayout rlVideo = helper.getView(R.id.rlVideo);
        // The cast assumes the list uses a GridLayoutManager, and the card's layout params are
        // changed in place.
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) rlVideo.getLayoutParams();
        // Each card gets half of the screen width minus the qb_px_6 gap, and its height is 3/2 of
        // its width. With a 1080 px screen and a 12 px gap, the card is (1080-12)/2 = 534 wide and
        // 534*3/2 = 801 high.
        lp.width = (DeviceUtils.getScreenWidth(getContext()) - getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_6)) / 2;
        lp.height = (lp.width * 3 / 2);
        // ivThumb shows the placeholder while item.thumb loads, and the default image if it fails.
        Glide.with(getContext()).load(item.thumb)
                .placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_4_3))
                .error(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_4_3))
                .into(thumb);

        // likeCount is shown as a plain number, including zero.
        helper.setText(R.id.txtTitle, item.title)
                .setText(R.id.txtDate, item.publishAtStr)
                .setText(R.id.txtLikeCount, String.valueOf(item.likeCount));

        // The liked or not-liked icon is reloaded on every bind, so a recycled card does not keep
        // the previous item's state.
        Glide.with(getContext()).load(item.isLiked ? R.mipmap.svideo_like : R.mipmap.svideo_not_like).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into((ImageView) helper.getView(R.id.ivLike));
    }
}
