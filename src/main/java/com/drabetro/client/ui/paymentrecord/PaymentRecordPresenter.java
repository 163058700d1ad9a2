/*
 * Builds the payment requests for both payment screens and sends each through CloudBlobRequest.
 * Each request pairs an endpoint with its own subscriber type and a handler object that is given
 * this presenter. The view field is filled by attachView and cleared by detachView. List calls
 * send page, pagesize and range, and detail calls identify the order by an order_id parameter or
 * by the path.
 */
package com.drabetro.client.ui.paymentrecord;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

import app.common.mvp.DialogCallback;
import app.api.DataResultSubscriber;
import app.api.CallbackSubscriber;
import app.api.DataApi;
import app.api.ResultSubscriber;
import app.api.DataSubscriber;
import app.payment.PaymentDetailResultHandler;
import app.payment.PaymentDetailRetryHandler;
import app.payment.PaymentRecordListCamelHandler;
import app.payment.PaymentRecordListHandler;
import app.payment.PaymentRecordPresenterApi;
import app.payment.PaymentRecordView;
import app.util.CommonUtils;

public class PaymentRecordPresenter implements PaymentRecordPresenterApi {
    /**
     * Null before attachView and again after detachView.
     */
    public PaymentRecordView view;
    public DataApi repository;
    public Context context;

    public PaymentRecordPresenter(Context context) {
        this.context = context;
        // Shared repository instance, created on first use
        if (DataApi.instance == null) {
            DataApi.instance = new DataApi(context);
        }
        // Later presenters reuse the first instance even when they are given a different context.
        repository = DataApi.instance;
    }

    @Override
    public void requestActivityDetail(String orderId) {
        // The activity detail sends the order as an order_id parameter, while requestPaymentDetail
        // puts it in the path instead.
        PaymentDetailRetryHandler handler = new PaymentDetailRetryHandler(this);
        Params params = new Params();
        params.put("order_id", orderId);
        CloudBlobRequest.getInstance().getData("/form/v1/mobile/form/payment_detail", params, String.class,
                new ResultSubscriber(repository, repository.context, handler));
    }

    @Override
    public void attachView(DialogCallback view) {
        // Throws ClassCastException if the DialogCallback passed in is not a PaymentRecordView.
        this.view = (PaymentRecordView) view;
    }

    @Override
    public void detachView(LifecycleOwner lifecycleOwner) {
        this.view = null;
    }

    @Override
    public void loadPaymentList(int page, int pageSize, String userId, String month) {
        PaymentRecordListHandler handler = new PaymentRecordListHandler(this);
        // This list call sends only paging and the month range, with no user_id parameter.
        Params params = CommonUtils.createParams("page", page, "pagesize", pageSize);
        params.put("range", month);
        CloudBlobRequest.getInstance().getData("/peony/v1/apply/orders", params, String.class,
                new CallbackSubscriber(repository, repository.context, handler));
    }

    @Override
    public void requestPaymentDetail(String orderId) {
        PaymentDetailResultHandler handler = new PaymentDetailResultHandler(this);
        Params params = new Params();
        // The order id is appended to the path, so "A1" requests /peony/v1/apply/order/A1, with an
        // empty parameter set.
        CloudBlobRequest.getInstance().getData(CommonUtils.concatTwo("/peony/v1/apply/order/", orderId), params,
                String.class, new DataResultSubscriber(repository, repository.context, handler));
    }

    @Override
    public void loadPaymentSummary(int page, int pageSize, String userId, String month) {
        PaymentRecordListCamelHandler handler = new PaymentRecordListCamelHandler(this);
        Params params = CommonUtils.createParams("page", page, "pagesize", pageSize);
        // The summary call adds user_id alongside the paging and range parameters.
        params.put("user_id", userId);
        params.put("range", month);
        CloudBlobRequest.getInstance().getData("/form/v1/mobile/form/payment_record", params, String.class,
                new DataSubscriber(repository, repository.context, handler));
    }
}
