/*
 * Binds hot-list entries into rows: a title, an optional coloured label and a rank badge. The
 * label colour follows labelType. Ranks follow the same rule as BlogRankListAdapter, with medal
 * images for the first three rows and a 1-based number after that.
 */
package com.drabetro.client.ui.rank;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.RankEntity;
import com.drabetro.client.utils.ViewUtils;
import com.lorsatec.www.R;

/**
 * 功能：热点榜单
 */
public class HotRankListAdapter extends BaseQuickAdapter {

    public HotRankListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object object) {
        // The adapter is raw, so any element that is not a RankEntity throws ClassCastException
        // here.
        RankEntity item = (RankEntity) object;
        helper.setText(R.id.tvTitle, item.title);
        TextView textViewLabel = (TextView) helper.getView(R.id.tvLabel);
        TextView textView = (TextView) helper.getView(R.id.tvRank);
        // An empty or null label hides the tag. Otherwise it is set visible again, since a
        // recycled row may have hidden it.
        if (TextUtils.isEmpty(item.label)) {
            helper.setGone(R.id.tvLabel, true);
        } else {
            helper.setVisible(R.id.tvLabel, true);
            textViewLabel.setText(item.label);
            int color;
            // labelType 0, 1 and any unknown value share color_45CD73, while 2 and 3 get their own
            // colours.
            switch (item.labelType) {
                case 1:
                case 0:
                    color = R.color.color_45CD73;
                    break;
                case 2:
                    color = R.color.color_F97219;
                    break;
                case 3:
                    color = R.color.color_00A6D8;
                    break;
                default:
                    color = R.color.color_45CD73;
                    break;
            }
            // The label background is rebuilt on every bind with the colour chosen above.
            ViewUtils.setBackground(getContext(), textViewLabel, 0, color, color, 2, 0);
        }
        int position = getItemPosition(item);
        textView.setText("");
        if (position == 0) {
            textView.setBackgroundResource(R.mipmap.level_one);
        } else if (position == 1) {
            textView.setBackgroundResource(R.mipmap.level_two);
        } else if (position == 2) {
            textView.setBackgroundResource(R.mipmap.level_three);
        } else {
            // The fifth row, at position 4, shows "5".
            textView.setText("" + (position + 1));
            textView.setBackgroundResource(0);
        }
    }
}
