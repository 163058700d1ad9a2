/*
 * Binds each IntegralLogEntity to a log row showing the task name, the creation time and the
 * signed amount. A positive amount gets a "+" prefix and themeColor. Zero and negative amounts
 * keep their plain text in primaryText: 5 shows "+5", -3 shows "-3", and 0 shows "0".
 */
package com.drabetro.client.ui.integral;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.IntegralLogEntity;
import com.lorsatec.www.R;

public class IntegralAdapter extends BaseQuickAdapter {
    public IntegralAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object item) {
        IntegralLogEntity entity = (IntegralLogEntity) item;
        holder.setText(R.id.tvTaskName, entity.name);
        holder.setText(R.id.tvIntegralData, entity.createdAt);
        String text = entity.num + "";
        // Only amounts above zero get the "+". A negative number already carries its "-" from the
        // conversion to text.
        if (entity.num > 0) {
            holder.setTextColor(R.id.tvIntegralOperator,
                    ContextCompat.getColor(getContext(), R.color.themeColor));
            text = "+" + text;
        } else {
            holder.setTextColor(R.id.tvIntegralOperator,
                    ContextCompat.getColor(getContext(), R.color.primaryText));
        }
        holder.setText(R.id.tvIntegralOperator, text);
    }
}
