/*
 * Binds one work card in a blogger's horizontal strip: padding by position in the strip, a
 * thumbnail loaded into a custom target, a visit count and a title. The three spacing fields are
 * read from dimension resources in onAttachedToRecyclerView, so they are 0 until the adapter is
 * attached.
 */
package com.drabetro.client.ui.blog.select;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.Common;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.blog.select.SelectWorksImageTarget;

public class SelectWorksAdapter extends BaseQuickAdapter<BlogWorksEntity, BaseViewHolder> {

    /**
     * Used as the first card's left padding and as the last card's right padding, so both ends of
     * the strip get the same margin.
     */
    public int firstItemSpacing;
    public int itemSpacing;
    public int bottomSpacing;

    public static final int DEFAULT_ITEM_TYPE = 0;

    public SelectWorksAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BlogWorksEntity item) {
        LinearLayout llSelectVideoItem = helper.getView(R.id.llSelectVideoItem);
        // For three works, position 0 gets firstItemSpacing on the left, 1 gets itemSpacing, and 2
        // gets itemSpacing left and firstItemSpacing right; a single work takes only the first
        // branch and has no right padding.
        int position = getItemPosition(item);
        if (position == 0) {
            llSelectVideoItem.setPadding(firstItemSpacing, 0, 0, bottomSpacing);
        } else if (position == getItemCount() - 1) {
            llSelectVideoItem.setPadding(itemSpacing, 0, firstItemSpacing, bottomSpacing);
        } else {
            llSelectVideoItem.setPadding(itemSpacing, 0, 0, bottomSpacing);
        }

        ImageView ivCover = helper.getView(R.id.ivThumb);
        RelativeLayout rlThumb = helper.getView(R.id.rlThumb);
        ViewUtils.setBackground(getContext(), rlThumb, 0, R.color.black, R.color.black, 4, 0);
        // RESOURCE disk caching stores the decoded, transformed image rather than the source file.
        RequestBuilder glideRequests = (RequestBuilder) Glide.with(getContext()).load(item.thumb).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The custom target gets the adapter, the image view and the work item so it can place the
        // loaded image.
        glideRequests.into(new SelectWorksImageTarget(this, ivCover, item));
        helper.setText(R.id.tvWatch, Common.friendlyPv(item.readCount) + getContext().getString(R.string.number_of_visit));
        helper.setText(R.id.tvTitle, item.title);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Filled when the adapter is attached, which happens before any card is bound.
        bottomSpacing = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_16);
        itemSpacing = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_8);
        firstItemSpacing = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_12);
    }
}
