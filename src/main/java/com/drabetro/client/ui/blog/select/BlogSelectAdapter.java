/*
 * Binds each blogger row: a horizontal strip of the blogger's works, the name, avatar, fan count
 * and a follow button whose look follows the row's follow flag. For every bind it builds a new
 * SelectWorksAdapter, gives it the row's works and a click listener holding this adapter and the
 * row entity, then switches between the works strip and an empty placeholder. The follow button is
 * registered as a clickable child view, so taps on it go to whatever child-click listener the host
 * fragment sets, and it is hidden on the logged-in user's own row.
 */
package com.drabetro.client.ui.blog.select;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.BlogEntity;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.common.Common;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.blog.select.BlogSelectItemClickListener;

import java.util.List;

public class BlogSelectAdapter extends BaseQuickAdapter<BlogEntity, BaseViewHolder> {

    public BlogSelectAdapter(int layoutId) {
        super(layoutId);
        // Without this registration, taps on the follow button would not reach the listener set
        // through setOnItemChildClickListener.
        addChildClickViewIds(R.id.llAttention);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BlogEntity blogEntity) {
        RecyclerView rvWorks = helper.getView(R.id.recyclerView);
        ((DefaultItemAnimator) rvWorks.getItemAnimator()).setSupportsChangeAnimations(false);
        rvWorks.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // A fresh inner adapter is created on each bind, so a recycled holder never keeps a
        // previous blogger's works or click listener.
        SelectWorksAdapter selectWorksAdapter = new SelectWorksAdapter(R.layout.select_video_item);
        selectWorksAdapter.setOnItemClickListener(new BlogSelectItemClickListener(this, blogEntity));
        rvWorks.setAdapter(selectWorksAdapter);
        selectWorksAdapter.setList(blogEntity.blogWorks);
        helper.setText(R.id.tvBlogName, blogEntity.name);

        List<BlogWorksEntity> worksEntities = blogEntity.blogWorks;
        // A null or empty works list shows the placeholder and removes the strip from layout;
        // otherwise the reverse, so a recycled row never shows both.
        if (worksEntities == null || worksEntities.size() == 0) {
            helper.setVisible(R.id.llNoWorks, true);
            helper.setGone(R.id.recyclerView, true);
        } else {
            helper.setGone(R.id.llNoWorks, true);
            helper.setVisible(R.id.recyclerView, true);
        }

        // Own profile rows hide the follow button, because following yourself is not offered.
        if (AccountUtils.isYourSelf(getContext(), blogEntity.id)) {
            helper.setGone(R.id.llAttention, true);
        } else {
            helper.setVisible(R.id.llAttention, true);
        }
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        ((RequestBuilder) Glide.with(getContext()).load(blogEntity.avatar).placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.default_user_icon))).into(ivAvatar);
        // The label is the fan count formatted by Common.friendlyPv, followed by the localized
        // "fans" string.
        helper.setText(R.id.tvFollowLabel, Common.friendlyPv(blogEntity.fans) + getContext().getString(R.string.fans));
        // A followed blogger gets muted text, the "followed" label and no icon; otherwise the
        // theme color, the "attention" label and the icon.
        if (blogEntity.isFollow) {
            helper.setTextColor(R.id.tvAttention, getContext().getResources().getColor(R.color.quaternaryText));
            helper.setText(R.id.tvAttention, R.string.followed).setVisible(R.id.ivAttention, false);
        } else {
            helper.setTextColor(R.id.tvAttention, getContext().getResources().getColor(R.color.themeColor));
            helper.setText(R.id.tvAttention, R.string.attention).setVisible(R.id.ivAttention, true);
        }
    }

}
