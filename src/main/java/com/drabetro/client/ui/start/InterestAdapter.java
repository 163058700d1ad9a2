/*
 * Binds each InterestEntity to a grid cell. Each cell gets its label, a width of one third of the
 * screen minus side margins, and selected or unselected styling chosen by the entity's select
 * flag. A change to select appears only once the adapter rebinds that item.
 */
package com.drabetro.client.ui.start;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.InterestEntity;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.gridmagicindicator.buildins.UIUtil;
import com.drabetro.common.DeviceUtils;
import com.lorsatec.www.R;

public class InterestAdapter extends BaseQuickAdapter<InterestEntity, BaseViewHolder> {
    public InterestAdapter(int interest_item_view) {
        super(interest_item_view);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, InterestEntity o) {
        InterestEntity interestEntity = (InterestEntity) o;
        TextView tvInterestName = holder.getView(R.id.tvInterestName);
        tvInterestName.setText(interestEntity.label);
        // The cast assumes tvInterestName sits directly inside a FrameLayout; any other parent
        // type in interest_item_view would throw ClassCastException here.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tvInterestName.getLayoutParams();
        // Takes 53 dp off each side, then splits the rest across three columns to match the grid
        // in InterestFragment; for example, a 1080 px screen where dip2px gives 318 leaves 762, so
        // each cell is 254 px wide.
        layoutParams.width = (DeviceUtils.getScreenWidth(getContext()) - UIUtil.dip2px(getContext(), 53 *2)) / 3;
        tvInterestName.setLayoutParams(layoutParams);
        if (interestEntity.select) {
            tvInterestName.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
            ViewUtils.setBackground(getContext(),tvInterestName,0,R.color.themeColor,R.color.themeColor,100);
        } else {
            tvInterestName.setTextColor(ContextCompat.getColor(getContext(),R.color.primaryText));
            ViewUtils.setBackground(getContext(),tvInterestName,getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_1),R.color.primaryGapLine,R.color.primaryBackground,100,0);
        }
    }
}
