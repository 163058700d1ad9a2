/*
 * Binds category rows for the left list. Each row's isSelected flag switches it between a
 * highlighted look and a plain look, and its alias becomes the label.
 */
package com.drabetro.client.ui.garrivia.subscribe;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.BlogSortEntity;
import com.lorsatec.www.R;

public class OfficialAccountSortAdapter extends BaseQuickAdapter {
    public OfficialAccountSortAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object o) {
        // The adapter is raw-typed, so its list must hold only BlogSortEntity objects or this cast
        // throws.
        BlogSortEntity item = (BlogSortEntity) o;

        if (item.isSelected) {
            holder.setVisible(R.id.selectGuideLine, true);
            holder.setBackgroundColor(R.id.llBlogCategory, getContext().getResources().getColor(R.color.primaryBackground));
            holder.setTextColor(R.id.tvBlogCategoryName, getContext().getResources().getColor(R.color.themeColor));
        } else {
            holder.setVisible(R.id.selectGuideLine, false);
            holder.setBackgroundColor(R.id.llBlogCategory, getContext().getResources().getColor(R.color.secondBackground));
            holder.setTextColor(R.id.tvBlogCategoryName, getContext().getResources().getColor(R.color.secondText));
        }

        // The guide line has the same color in both states; only its visibility marks the selected
        // row.
        holder.setBackgroundColor(R.id.selectGuideLine, getContext().getResources().getColor(R.color.themeColor));
        holder.setText(R.id.tvBlogCategoryName, item.alias);
    }
}
