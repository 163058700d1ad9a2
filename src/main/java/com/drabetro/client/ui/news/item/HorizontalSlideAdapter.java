/*
 * Binds a NewsItemEntity into a horizontally scrolling card. It loads the thumbnail with Glide,
 * using the 16:9 default image as both placeholder and error image. It fills in the visit count,
 * title and duration, and shows a video badge only for video_list items.
 */
package com.drabetro.client.ui.news.item;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class HorizontalSlideAdapter extends BaseQuickAdapter {
    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, final Object o) {
        // The adapter's data must hold NewsItemEntity objects; any other type fails this cast.
        NewsItemEntity item = (NewsItemEntity) o;

        ImageView ivThumb = (ImageView) baseViewHolder.getView(R.id.ivThumb);
        ((RequestBuilder) ((RequestBuilder) Glide.with(getContext()).load(item.thumb)
                .placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_16_9)))
                .error(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_16_9)))
                .into(ivThumb);
        // The count is joined directly to the localized suffix. For example, a viewCount of 120
        // shows "120" followed by the number_of_visit string.
        baseViewHolder.setText(R.id.tvWatch, item.viewCount+ getContext().getString(R.string.number_of_visit));
        baseViewHolder.setText(R.id.tvTitle, item.title);
        baseViewHolder.setText(R.id.tvVideoDuration, item.durationStr);

        // The badge is set to GONE rather than hidden in every other case, so it takes no layout
        // space on non-video cards.
        if ("video_list".equals(item.contentType)) {
            baseViewHolder.setVisible(R.id.ivVideo, true);
        } else {
            baseViewHolder.setGone(R.id.ivVideo, true);
        }
    }

    protected HorizontalSlideAdapter() {
        super(0);
    }
}
