/*
 * Binds each followed or recommended blog account row. It hides the follow control on the
 * signed-in user's own entry and shows a fan count only when it is non-zero. It loads the avatar
 * over a default placeholder and styles the follow label by follow state. Taps on the follow
 * control are reported as child clicks rather than row clicks.
 */
package com.drabetro.client.ui.blog.attention;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.BlogEntity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class AttentionAdapter extends BaseQuickAdapter {

    public AttentionAdapter(int layoutResId) {
        super(layoutResId);
        // Registering llAttention sends taps on it to the adapter's child-click listener instead
        // of the row's item-click listener.
        addChildClickViewIds(R.id.llAttention);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        // The adapter is raw, so items arrive as Object; anything other than a BlogEntity throws
        // ClassCastException here.
        BlogEntity blogEntity = (BlogEntity) item;
        //屏蔽自己
        String myid = AccountUtils.getMpUserId(getContext());
        // id must be non-null. Both branches set visibility because holders are recycled, and a
        // hidden control would otherwise stay hidden on another row.
        if (blogEntity.id.equals(myid)) {
            helper.setGone(R.id.llAttention, true);
        } else {
            helper.setVisible(R.id.llAttention, true);
        }
        helper.setText(R.id.tvBlogName, blogEntity.name);
        // With 12 fans the label reads 12 followed by the localized fans suffix; zero hides the
        // label entirely.
        if (blogEntity.fans == 0) {
            helper.setGone(R.id.tvBlogFans, true);
        } else {
            helper.setVisible(R.id.tvBlogFans, true)
                    .setText(R.id.tvBlogFans, blogEntity.fans + getContext().getString(R.string.fans));
        }

        ImageView imageView = helper.getView(R.id.ivBlogAvatar);

        ((RequestBuilder) Glide.with(getContext())
                .load(blogEntity.avatar)
                .placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.default_user_icon)))
                .into(imageView);

        // Each branch sets color, text and icon together, so a recycled holder never keeps the
        // previous row's follow styling.
        if (blogEntity.isFollow) {
            helper.setTextColor(R.id.tvAttention, ContextCompat.getColor(getContext(), R.color.quaternaryText))
                    .setText(R.id.tvAttention, R.string.followed)
                    .setVisible(R.id.ivAttention, false);
        } else {
            helper.setTextColor(R.id.tvAttention, ContextCompat.getColor(getContext(), R.color.themeColor))
                    .setText(R.id.tvAttention, R.string.attention)
                    .setVisible(R.id.ivAttention, true);
        }
    }
}
