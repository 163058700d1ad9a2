/*
 * Handles a repeated payment detail reply. If a view is attached, it parses the JSON. On code 0 it
 * builds a record from the data object and shows it. Any other code shows the message field as a
 * toast, and any exception shows a parse-failure toast.
 */
package app.payment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.PaymentRecord;
import com.drabetro.client.ui.paymentrecord.PaymentRecordPresenter;
import com.drabetro.client.utils.CustomToastUtils;
import com.lorsatec.www.R;

import app.api.DataApi;

public final class PaymentDetailRetryHandler implements DataApi.DataCallback {
    public final PaymentRecordPresenter presenter;

    public PaymentDetailRetryHandler(PaymentRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(String jsonString) {
        // A detached presenter ignores the reply, so no toast appears after the screen is gone.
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
                // The view is not told of a nonzero code; only the user sees the server message.
                CustomToastUtils.show(presenter.context, jsonObject.getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // This covers malformed JSON as well as a missing data object.
            CustomToastUtils.show(presenter.context, R.string.parsefail);
        }
    }
}
