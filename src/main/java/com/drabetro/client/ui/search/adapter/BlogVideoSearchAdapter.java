/*
 * Binds blog video search results as two-column cards. Each card's thumbnail frame is sized from
 * the screen width, the thumbnail image goes to a custom Glide target, and the avatar, title and
 * author name are filled in. The title highlights the search keyword.
 */
package com.drabetro.client.ui.search.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.lorsatec.www.R;

import search.thumbnail.BlogVideoThumbTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class BlogVideoSearchAdapter extends BaseQuickAdapter<BlogWorksEntity, BaseViewHolder> {
    public static final int defaultType = 0;
    /**
     * Set by the owner; used to highlight matches in the title.
     */
    public String keyword;

    public BlogVideoSearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, BlogWorksEntity blogWorksEntity) {
        ImageView ivThumb = baseViewHolder.getView(R.id.ivThumb);
        RelativeLayout rlThumb = baseViewHolder.getView(R.id.rlThumb);
        RelativeLayout.LayoutParams thumbParams = (RelativeLayout.LayoutParams) rlThumb.getLayoutParams();
        // Half the screen width after subtracting the qb_px_12 dimension, and the height keeps a
        // 181:274 ratio. For example, a 1080 px screen with 12 px gives w = 534 and h =
        // 534*274/181 = 808 with integer division.
        int w = (DeviceUtils.getScreenWidth(getContext()) - getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_12)) / 2;
        int h = (w * 274) / 181;
        thumbParams.width = w;
        thumbParams.height = h;
        // Small start, end and bottom margins separate the cards in the grid.
        thumbParams.setMarginEnd(getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_2));
        thumbParams.setMarginStart(getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_2));
        thumbParams.bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_5);
        // Draws a black background behind the thumbnail area.
        ViewUtils.setBackground(getContext(), rlThumb, defaultType, R.color.black, R.color.black, 4, 0);
        //缩略图计算
        RequestBuilder drawableGlideRequestBuilder = Glide.with(getContext()).load(blogWorksEntity.thumb).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The loaded image goes to BlogVideoThumbTarget, which gets the adapter, the view and the
        // entity, instead of going straight into ivThumb.
        drawableGlideRequestBuilder.into(new BlogVideoThumbTarget(this, ivThumb, blogWorksEntity));
        ImageView ivAvatar = baseViewHolder.getView(R.id.ivAvatar);
        Glide.with(getContext())
                .load(blogWorksEntity.sourceAvatar)
                .placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.default_user_icon))
                .into(ivAvatar);
        // The text is set before the highlight so the highlight applies to this title.
        baseViewHolder.setText(R.id.tvTitle, blogWorksEntity.title);
        //标题高亮
        ViewUtils.setTitleHighLight((TextView) baseViewHolder.getView(R.id.tvTitle), keyword);
        baseViewHolder.setText(R.id.tvName, blogWorksEntity.author);
    }
}
