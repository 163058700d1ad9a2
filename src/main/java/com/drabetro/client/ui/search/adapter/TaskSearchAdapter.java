/*
 * Binds one task per search-result row. The item is cast to TaskEntity and its thumbnail loads
 * through Glide. Its name is shown as a title with the search keyword highlighted, and its count
 * is shown followed by a localized works label.
 */
package com.drabetro.client.ui.search.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.Common;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;

public class TaskSearchAdapter extends BaseQuickAdapter {
    public String keyword;

    public TaskSearchAdapter(int layoutResId) {
        super(layoutResId);
        // Registering tvParticipate sends taps on that view to the adapter's child-click listener
        // instead of the row click.
        this.addChildClickViewIds(R.id.tvParticipate);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object object) {
        TaskEntity item = (TaskEntity) object;
        ImageView ivThumb = helper.getView(R.id.ivThumb);
        Glide.with(getContext())
                .load(item.thumb)
                .placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_1_1))
                .into(ivThumb);
        // With taskName "Run" the title reads "# Run". Highlighting then runs on that text, so the
        // prefix is part of what it sees.
        helper.setText(R.id.tvTitle, "# " + item.taskName);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        ViewUtils.setTitleHighLight(tvTitle, keyword);
        helper.setText(R.id.tvWorksNum, Common.friendlyPv(item.count) + getContext().getString(R.string.works_label));
    }
}
