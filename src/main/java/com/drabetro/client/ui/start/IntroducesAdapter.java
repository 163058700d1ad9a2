/*
 * Binds each InterestEntity to a list row showing its label, styled by the select flag. A selected
 * entry gets white text on a filled theme-colour background; any other gets primary text on an
 * outlined primary background. Unlike InterestAdapter, it leaves the row width to the layout.
 */
package com.drabetro.client.ui.start;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.InterestEntity;
import com.drabetro.client.utils.ViewUtils;
import com.lorsatec.www.R;

public class IntroducesAdapter extends BaseQuickAdapter<InterestEntity, BaseViewHolder> {

    public IntroducesAdapter(int introduces_item_view) {
        super(introduces_item_view);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, InterestEntity o) {
        InterestEntity interestEntity = (InterestEntity) o;
        TextView tvInterestName = holder.getView(R.id.tvInterestName);
        tvInterestName.setText(interestEntity.label);
        // select is read on every bind, so toggling it only shows after the item is rebound, for
        // example through notifyItemChanged.
        if (interestEntity.select) {
            tvInterestName.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
            ViewUtils.setBackground(getContext(),tvInterestName,0, R.color.themeColor, R.color.themeColor,100);
        } else {
            tvInterestName.setTextColor(ContextCompat.getColor(getContext(),R.color.primaryText));
            ViewUtils.setBackground(getContext(),tvInterestName,getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_1), R.color.primaryGapLine,R.color.primaryBackground,100,0);
        }
    }
}
