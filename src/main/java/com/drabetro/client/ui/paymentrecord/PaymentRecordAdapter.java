/*
 * Binds one payment record into each list row: its name, its pay time and its amount after a ¥
 * sign. The row layout comes from the constructor, and PaymentRecordFragment passes
 * payment_record_item.
 */
package com.drabetro.client.ui.paymentrecord;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.PaymentRecord;
import com.lorsatec.www.R;

import app.util.CommonUtils;

public class PaymentRecordAdapter extends BaseQuickAdapter {
    public PaymentRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object object) {
        // The adapter is raw, so items arrive as Object, and any element that is not a
        // PaymentRecord throws ClassCastException here.
        PaymentRecord item = (PaymentRecord) object;
        holder.setText(R.id.tvName, item.name);
        holder.setText(R.id.tvDate, item.pay_time);
        // The amount is appended unchanged after the sign, so an amount of 12.50 shows as ¥12.50.
        holder.setText(R.id.tvMoney, CommonUtils.newStringBuilder("¥").append(item.amount).toString());
    }
}
