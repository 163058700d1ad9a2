/*
 * Binds one cell of a three-column grid of works from blog_works_item_view. It sizes the image
 * from the screen width with a fixed aspect ratio, loads the thumbnail with Glide, shows the read
 * count with a visits suffix, and shows or removes the hot label.
 */
package com.drabetro.client.ui.task.taskdetail;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.common.Common;
import com.drabetro.common.DeviceUtils;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class TaskDetailListAdapter extends BaseQuickAdapter {
    @Override
    public void convert(@NonNull BaseViewHolder holder, Object o) {
        BlogWorksEntity item = (BlogWorksEntity) o;
        ImageView imageView = holder.getView(R.id.ivWorks);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // Four gaps of qb_px_1 are taken from the screen width before it is split into three
        // columns.
        int padding = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_1) * 4;
        int width = (DeviceUtils.getScreenWidth(getContext()) - padding) / 3;
        // Example: a 1080 px screen with a 1 px unit gives (1080 - 4) / 3 = 358 wide and 358 * 633
        // / 474 = 478 high, with integer division at each step.
        int height = width * 633 / 474;
        params.width = width;
        params.height = height;
        imageView.setLayoutParams(params);

        Glide
                .with(getContext())
                .load(item.thumb)
                .placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_3_4))
                .error(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_3_4))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imageView);

        holder.setText(R.id.tvNumber, Common.friendlyPv(item.readCount) + getContext().getString(R.string.number_of_visit));
        if (item.select) {
            holder.setVisible(R.id.tvHot, true);
        } else {
            // setGone removes the label without leaving empty space in the cell.
            holder.setGone(R.id.tvHot, true);
        }
    }

    /**
     * Protected, so instances are made from this package or by subclasses; the item layout is
     * fixed here.
     */
    protected TaskDetailListAdapter() {
        super(R.layout.blog_works_item_view);
    }
}
