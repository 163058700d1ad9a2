/*
 * Binds each HonorEntity to a list row. Its honor_name goes into tvTitle, and its cert_img is
 * loaded into ivHonor with Glide, with a default placeholder shown until the image arrives.
 */
package com.drabetro.client.ui.honor;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.HonorEntity;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.google.android.material.imageview.ShapeableImageView;
import com.lorsatec.www.R;

public class HonorAdapter extends BaseQuickAdapter {
    public HonorAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object item) {
        HonorEntity entity = (HonorEntity) item;
        holder.setText(R.id.tvTitle, entity.honor_name);
        // DiskCacheStrategy.RESOURCE caches only the decoded and transformed image on disk, not
        // the raw download. A row scrolled back into view can then reuse it without decoding
        // again.
        Glide.with(getContext())
                .load(entity.cert_img)
                .placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_7_10))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into((ShapeableImageView) holder.getView(R.id.ivHonor));
    }
}
