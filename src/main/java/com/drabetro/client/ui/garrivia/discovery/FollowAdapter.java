/*
 * Binds each official-account entry to one row of the follow list, setting its spacing, name font,
 * follower text, avatar and a follow button whose look comes from the entry's follow state. Taps
 * on the follow button and the avatar are reported as item-child clicks, and the owning screen
 * handles them.
 */
package com.drabetro.client.ui.garrivia.discovery;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.OfficialAccountEntity;
import com.drabetro.client.utils.TypefaceUtils;
import com.drabetro.client.view.gridmagicindicator.buildins.UIUtil;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;

public class FollowAdapter extends BaseQuickAdapter<OfficialAccountEntity, BaseViewHolder> {
    /**
     * Set by the owner before rows bind; when true, every row gets a 5dp top margin.
     */
    public boolean hasTopGap = false;
    public FollowAdapter(int layoutResId) {
        super(layoutResId);
        // Registering these ids makes BaseQuickAdapter send taps on these views to the adapter's
        // item-child-click listener.
        addChildClickViewIds(R.id.txtAttention);
        addChildClickViewIds(R.id.ivAvatar);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OfficialAccountEntity item) {
        RecyclerView.LayoutParams rmItemLayoutParams = (RecyclerView.LayoutParams) helper.getView(R.id.rlRmAttention).getLayoutParams();
        // The first item gets no left margin and every later item gets 5dp, so the spacing falls
        // only between neighbouring rows.
        rmItemLayoutParams.leftMargin = getItemPosition(item) == 0 ? 0 : UIUtil.dip2px(getContext(), 5);
        rmItemLayoutParams.topMargin = hasTopGap ? UIUtil.dip2px(getContext(), 5) : 0;

        TextView textView = helper.getView(R.id.txtName);
        textView.setTypeface(TypefaceUtils.getMediumTypeface(getContext()));
        helper
                .setText(R.id.txtName, item.name)
                .setText(R.id.txtAttentionNum, item.fans == 0 ? getContext().getString(R.string.to_attention) : item.fans + "个人都关注了TA");
        Glide.with(getContext())
                .load(item.avatar)
                .into((android.widget.ImageView) helper.getView(R.id.ivAvatar));
        // A followed entry gets the no-attention background and tertiaryText colour; an unfollowed
        // one gets the attention background and the ffffffff colour.
        helper.getView(R.id.txtAttention).setBackgroundResource(item.isFollow ? R.drawable.rm_recommend_no_attention : R.drawable.rm_recommend_attention);
        helper.setTextColor(R.id.txtAttention, ContextCompat.getColor(getContext(), item.isFollow ? R.color.tertiaryText : R.color.ffffffff));
        helper.setText(R.id.txtAttention,  item.isFollow ? R.string.followed : R.string.attention);
    }

}
