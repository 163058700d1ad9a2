/*
 * Binds one grid cell per BlogWorksEntity. Each thumbnail is sized to a third of the screen width
 * at a portrait ratio and loaded with Glide. Below it the cell shows a visit count and a status
 * label chosen from the entity's status, its modification status and popupResult.
 */
package com.drabetro.client.ui.blog.main;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.common.DeviceUtils;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Raw BaseQuickAdapter: convert casts every item to BlogWorksEntity, so an item of any other type
 * throws ClassCastException.
 */
public class BlogMainPageAdapter extends BaseQuickAdapter {

    public BlogMainPageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
        BlogWorksEntity item = (BlogWorksEntity) o;
        ImageView ivWorks = baseViewHolder.getView(R.id.ivWorks);
        ViewGroup.LayoutParams layoutParams1 = ivWorks.getLayoutParams();
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) layoutParams1;
        // Integer division: a 1080 px wide screen with qb_px_1 of 1 px gives (1080 − 4) / 3 = 358.
        int sw = (DeviceUtils.getScreenWidth(getContext()) - (getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_1) * 4)) / 3;
        // Keeps a 124:166 portrait ratio: 358 × 166 / 124 = 479 after truncation.
        int height = (sw * 166) / 124;
        linearParams.width = sw;
        linearParams.height = height;
        ivWorks.setLayoutParams(linearParams);
        // The same default drawable serves as placeholder and error image; RESOURCE caches only
        // the decoded result on disk.
        Glide.with(getContext())
                .load(item.thumb)
                .placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_3_4))
                .error(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_3_4))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(ivWorks);
        baseViewHolder.setText(R.id.tvNumber, item.readCount + getContext().getString(R.string.number_of_visit));
        TextView textView = baseViewHolder.getView(R.id.tvStatus);
        // The label stays null for unlisted statuses, and setText(null) clears text left over from
        // a recycled cell.
        String value = null;
        switch (item.status) {
            case 10:
                value = getContext().getString(R.string.under_review);
                break;
            case 13:
                value = getContext().getString(R.string.rejected);
                break;
            case 14:
                // Status 14 gets a label only with a modifyEntity present; outcomes 1 and 2 show
                // only when popupResult is 1, so other cases stay blank.
                if (item.modifyEntity != null) {
                    switch (item.modifyEntity.status) {
                        case 0:
                            value = getContext().getString(R.string.modifying);
                            break;
                        case 1:
                            if (item.popupResult == 1) {
                                value = getContext().getString(R.string.modification_passed);
                            }
                            break;
                        case 2:
                            if (item.popupResult == 1) {
                                value = getContext().getString(R.string.modification_rejection);
                            }
                            break;
                        default:
                            break;
                    }
                }
                break;
        }
        textView.setText(value);
    }
}
