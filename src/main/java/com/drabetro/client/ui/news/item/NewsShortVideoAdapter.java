/*
 * Binds a NewsItemEntity into a short-video card: a Glide thumbnail with the 16:9 default image
 * for placeholder and error, the visit count followed by its localized suffix, and the title.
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

public class NewsShortVideoAdapter extends BaseQuickAdapter {
    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, final Object o) {
        // The adapter's data must hold NewsItemEntity objects; any other type fails this cast.
        NewsItemEntity item = (NewsItemEntity) o;
        ImageView ivThumb = (ImageView) baseViewHolder.getView(R.id.ivThumb);
        ((RequestBuilder) ((RequestBuilder) Glide.with(getContext()).load(item.thumb)
                .placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_16_9)))
                .error(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_16_9)))
                .into(ivThumb);
        baseViewHolder.setText(R.id.tvWatch, item.viewCount + getContext().getString(R.string.number_of_visit));
        baseViewHolder.setText(R.id.tvTitle, item.title);
    }

    protected NewsShortVideoAdapter() {
        super(0);
    }
}
