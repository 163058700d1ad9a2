/*
 * Shows the detail of one payment on a screen whose labels and request depend on a tab value read
 * from the fragment arguments. initPresenter reads orderId and mTab. initView titles the screen by
 * tab, and loadData asks the presenter for the activity detail on tab 0 or the payment detail
 * otherwise. The reply comes back through showPaymentDetail, which fills the fields, while the
 * list callback does nothing on this screen. The arguments must be read before initView and
 * loadData run, or tab stays 0 and orderId stays null.
 */
package com.drabetro.client.ui.paymentrecord;

import android.os.Bundle;

import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.PaymentRecord;
import com.drabetro.client.databinding.PaymentDetailLayoutBinding;
import com.lorsatec.www.R;

import app.payment.PaymentRecordPresenterApi;
import app.payment.PaymentRecordView;

import java.util.List;

public class PaymentRecordDetailFragment extends BaseMvpFragment<PaymentDetailLayoutBinding, IBasePresenter> implements PaymentRecordView {
    public String orderId;
    /**
     * 0 selects the activity-registration labels and requestActivityDetail. Any other value
     * selects the reporter-authentication labels and requestPaymentDetail.
     */
    public int tab;

    @Override
    public IBasePresenter createPresenter() {
        return new PaymentRecordPresenter(hostActivity);
    }

    @Override
    public void showPaymentRecords(List<PaymentRecord> entity, double totalAmount) {

    }

    @Override
    public void showPaymentDetail(PaymentRecord entity) {
        // A null reply leaves every field at its layout default.
        if (entity == null) return;
        binding.tvMoney.setText(entity.amount);
        // Tab 0 shows the record's own name, while other tabs show the fixed
        // reporter_authentication_cost string.
        binding.tvActivityName.setText(tab == 0 ? entity.name : getString(R.string.reporter_authentication_cost));
        binding.tvPaymentDate.setText(entity.pay_time);
        binding.tvOrderNumber.setText(entity.order_id);
        // pay_channel 1 maps to ali_payment, and every other value, 0 included, shows wx_payment.
        binding.tvPaymentChannel.setText(getString(entity.pay_channel == 1 ? R.string.ali_payment : R.string.wx_payment));
    }

    @Override
    public void loadData() {
        // With no presenter nothing is requested, and the screen keeps only the labels set in
        // initView.
        if (presenter != null) {
            if (tab == 0) {
                ((PaymentRecordPresenterApi) presenter).requestActivityDetail(orderId);
            } else {
                ((PaymentRecordPresenterApi) presenter).requestPaymentDetail(orderId);
            }
        }
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderId = bundle.getString("orderId");
            // A missing mTab key falls back to 0, the activity tab.
            tab = bundle.getInt("mTab", 0);
        }
    }

    @Override
    public void initView() {
        binding.tvTitle.setText(getString(tab == 0 ? R.string.activity_registration : R.string.reporter_authentication));
        binding.tvOne.setText(getString(tab == 0 ? R.string.activity_name : R.string.payment_detail));
    }
}
