/*
 * Binds ranked entries into list rows: a name, an avatar loaded with Glide, a rank badge, an
 * integral value and a follow control. Rows at positions 0 to 2 get medal images, and later rows
 * show their 1-based number. The follow area llAttention is registered for child clicks in the
 * constructor. It is hidden when the entry has an integral or belongs to the current user.
 */
package com.drabetro.client.ui.rank;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.RankEntity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 功能：榜单
 */
public class BlogRankListAdapter extends BaseQuickAdapter<RankEntity, BaseViewHolder> {

    public BlogRankListAdapter(int layoutResId) {
        super(layoutResId);
        // Registers llAttention so taps on it reach the item-child click listener set by the
        // fragment rather than the row click.
        addChildClickViewIds(R.id.llAttention);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RankEntity item) {
        helper.setText(R.id.tvAlias, item.mpName);
        TextView textView = (TextView) helper.getView(R.id.tvRank);
        ImageView imageView = (ImageView) helper.getView(R.id.ivAvatar);
        // Caches the decoded image on disk and shows default_user_icon while the logo loads.
        Glide.with(getContext())
                .load(item.mpLogo)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.default_user_icon))
                .into(imageView);

        // The rank is the item's index in the adapter's data list, looked up again on every bind.
        int position = getItemPosition(item);
        // Clears the text first because a recycled view may still show an earlier row's number.
        textView.setText("");
        if (position == 0) {
            textView.setBackgroundResource(R.mipmap.level_one);
        } else if (position == 1) {
            textView.setBackgroundResource(R.mipmap.level_two);
        } else if (position == 2) {
            textView.setBackgroundResource(R.mipmap.level_three);
        } else {
            // Position 3 shows "4" with no background, which also removes any medal left by
            // recycling.
            textView.setText("" + (position + 1));
            textView.setBackgroundResource(0);
        }
        helper.setText(R.id.tvIntegral, !TextUtils.isEmpty(item.integral) ? item.integral : "");

        // A non-empty integral always hides the follow area. Without one, it is hidden only for
        // the current user's own entry.
        if (!TextUtils.isEmpty(item.integral)) {
            helper.setGone(R.id.llAttention, true);
        } else {
            if (AccountUtils.isYourSelf(getContext(), item.mpUserId)) {
                helper.setGone(R.id.llAttention, true);
            } else {
                helper.setGone(R.id.llAttention, false);
            }
        }

        // Followed entries show the followed label in quaternaryText and hide ivAttention. Other
        // entries show attention in themeColor with the icon visible.
        if (item.isFollow) {
            helper.setTextColor(R.id.tvAttention, ContextCompat.getColor(getContext(), R.color.quaternaryText))
                    .setText(R.id.tvAttention, R.string.followed)
                    .setGone(R.id.ivAttention, true);
        } else {
            helper.setTextColor(R.id.tvAttention, ContextCompat.getColor(getContext(), R.color.themeColor))
                    .setText(R.id.tvAttention, R.string.attention)
                    .setGone(R.id.ivAttention, false);
        }
    }
}
