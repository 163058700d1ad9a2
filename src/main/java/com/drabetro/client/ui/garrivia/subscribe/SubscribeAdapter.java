/*
 * Binds one official-account row per OfficialAccountEntity: name, fan count, avatar, and a follow
 * button whose text, color and icon depend on isFollow. Taps on that button arrive as child clicks
 * rather than item clicks.
 */
package com.drabetro.client.ui.garrivia.subscribe;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.OfficialAccountEntity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.lorsatec.www.R;

public class SubscribeAdapter extends BaseQuickAdapter<OfficialAccountEntity, BaseViewHolder> {

    public SubscribeAdapter(int layoutResId) {
        super(layoutResId);
        // Registering llAttention sends taps on it to the adapter's child-click listener instead
        // of the row's item-click listener.
        addChildClickViewIds(R.id.llAttention);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, OfficialAccountEntity item) {
        String mpUserId = AccountUtils.getMpUserId(getContext());
        //如果为自己的号，就隐藏关注按钮
        if (item.id.equals(mpUserId)) {
            holder.setGone(R.id.llAttention, true);
        } else {
            holder.setVisible(R.id.llAttention, true);
        }
        //Blog名
        holder.setText(R.id.tvBlogName, item.name);
        //粉丝数
        if (item.fans == 0) {
            holder.setGone(R.id.tvBlogFans, true);
        } else {
            holder.setVisible(R.id.tvBlogFans, true);
            // For example, 12 fans shows as "12" followed by the fans string; a count of 0 hides
            // the label instead.
            holder.setText(R.id.tvBlogFans,
                    item.fans + getContext().getString(R.string.fans));
        }
        ImageView imageView = holder.getView(R.id.ivBlogAvatar);
        Glide.with(getContext())
                .load(item.avatar)
                .placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.default_user_icon))
                .into(imageView);

        if (item.isFollow) {
            holder.setTextColor(R.id.tvAttention,
                    ContextCompat.getColor(getContext(), R.color.quaternaryText));
            holder.setText(R.id.tvAttention, R.string.followed);
            holder.setVisible(R.id.ivAttention, false);
        } else {
            holder.setTextColor(R.id.tvAttention,
                    ContextCompat.getColor(getContext(), R.color.themeColor));
            holder.setText(R.id.tvAttention, R.string.attention);
            holder.setVisible(R.id.ivAttention, true);
        }
    }
}
