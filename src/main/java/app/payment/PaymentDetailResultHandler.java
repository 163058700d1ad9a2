/*
 * Handles a payment detail reply. If a view is attached, it parses the JSON. On code 0 it builds a
 * record from the data object and shows it. Any other code shows the server's message as a toast,
 * and any exception shows a generic parse-failure toast.
 */
package app.payment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.PaymentRecord;
import com.drabetro.client.ui.paymentrecord.PaymentRecordPresenter;
import com.drabetro.client.utils.CustomToastUtils;
import com.lorsatec.www.R;

import app.api.DataApi;

public final class PaymentDetailResultHandler implements DataApi.DataCallback {
    public final PaymentRecordPresenter presenter;

    public PaymentDetailResultHandler(PaymentRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(String jsonString) {
        // A detached presenter drops the reply entirely, including any error toast.
        if (presenter.view == null) {
            return;
        }
        PaymentRecord record = null;

        try {
            JSONObject jsonObject = JSON.parseObject(jsonString);
            int code = jsonObject.getIntValue("code");
            if (code == 0) {
                jsonObject = jsonObject.getJSONObject("data");

                record = PaymentRecord.createPaymentDetailFromJson(jsonObject);

                presenter.view.showPaymentDetail(record);
            } else {
                // A nonzero code never reaches the view; only the user sees the message.
                CustomToastUtils.show(presenter.context, jsonObject.getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The stack trace is printed before the toast, so the cause still appears in the log.
            CustomToastUtils.show(presenter.context, R.string.parsefail);
        }
    }
}
