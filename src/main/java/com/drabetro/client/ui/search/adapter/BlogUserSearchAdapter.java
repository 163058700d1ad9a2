/*
 * Binds each blog-author search result row: the name with the search keyword highlighted, a fan
 * count, the avatar and a follow button. The follow button's colour, text and icon reflect
 * isFollow, and taps on it are delivered as child clicks.
 */
package com.drabetro.client.ui.search.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.BlogEntity;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.Common;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;

public class BlogUserSearchAdapter extends BaseQuickAdapter<BlogEntity, BaseViewHolder> {
    /**
     * Set by the owner before binding; it is used to highlight matches in the name.
     */
    public String keyword;

    public BlogUserSearchAdapter(int layoutResId) {
        super(layoutResId);
        // Taps on tvAttention reach the item-child click listener rather than the row click
        // listener.
        addChildClickViewIds(R.id.tvAttention);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, BlogEntity blogEntity) {
        baseViewHolder.setText(R.id.tvBlogName, blogEntity.name);
        // A fan count of zero hides the line. Any other count is shown through Common.friendlyPv
        // followed by the fans label.
        if (blogEntity.fans == 0) {
            baseViewHolder.setGone(R.id.tvBlogFans, true);
        } else {
            baseViewHolder.setVisible(R.id.tvBlogFans, true);
            baseViewHolder.setText(R.id.tvBlogFans, Common.friendlyPv(blogEntity.fans) + getContext().getString(R.string.fans));
        }
        // Runs after the name text is set, so the highlight applies to the current name.
        ViewUtils.setTitleHighLight((TextView) baseViewHolder.getView(R.id.tvBlogName), keyword);
        ImageView imageView = baseViewHolder.getView(R.id.ivBlogAvatar);
        Glide.with(getContext())
                .load(blogEntity.avatar)
                .placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.default_user_icon))
                .into(imageView);
        // Followed authors get the muted colour, the followed text and no icon. Others get the
        // theme colour, the attention text and the icon.
        if (blogEntity.isFollow) {
            baseViewHolder.setTextColor(R.id.tvAttention, getContext().getResources().getColor(R.color.quaternaryText))
                    .setText(R.id.tvAttention, R.string.followed)
                    .setVisible(R.id.ivAttention, false);

        } else {
            baseViewHolder.setTextColor(R.id.tvAttention, getContext().getResources().getColor(R.color.themeColor))
                    .setText(R.id.tvAttention, R.string.attention)
                    .setVisible(R.id.ivAttention, true);
        }
    }
}
