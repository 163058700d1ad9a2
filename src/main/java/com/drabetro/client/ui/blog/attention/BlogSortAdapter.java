/*
 * Renders the category column. An entry with isSelected set shows the guide line, the primary
 * background and theme-colored text; every other entry hides the line and uses the secondary
 * background and text colors.
 */
package com.drabetro.client.ui.blog.attention;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.BlogSortEntity;
import com.lorsatec.www.R;

public class BlogSortAdapter extends BaseQuickAdapter {

    public BlogSortAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object item) {
        BlogSortEntity blogSortEntity = (BlogSortEntity) item;
        if (blogSortEntity.isSelected) {
            holder.setVisible(R.id.selectGuideLine, true);
            holder.setBackgroundColor(R.id.llBlogCategory, getContext().getResources().getColor(R.color.primaryBackground));
            holder.setTextColor(R.id.tvBlogCategoryName, getContext().getResources().getColor(R.color.themeColor));
        } else {
            holder.setVisible(R.id.selectGuideLine, false);
            holder.setBackgroundColor(R.id.llBlogCategory, getContext().getResources().getColor(R.color.secondBackground));
            holder.setTextColor(R.id.tvBlogCategoryName, getContext().getResources().getColor(R.color.secondText));
        }
        // The guide line is always theme-colored; selection changes only whether it is visible.
        holder.setBackgroundColor(R.id.selectGuideLine, getContext().getResources().getColor(R.color.themeColor));
        // The row shows the entry's alias as its name.
        holder.setText(R.id.tvBlogCategoryName, blogSortEntity.alias);
    }
}
