/*
 * Parses a payment record list reply whose records and total_amount are nested inside a data
 * object. On code 0, each element of data.data becomes a record, and the list and total go to the
 * view. A nonzero code shows the message as a toast, and any exception shows a parse-failure
 * toast.
 */
package app.payment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.PaymentRecord;
import com.drabetro.client.ui.paymentrecord.PaymentRecordPresenter;
import com.drabetro.client.utils.CustomToastUtils;
import com.lorsatec.www.R;

import app.api.DataApi;

import java.util.ArrayList;

public final class PaymentRecordListHandler implements DataApi.DataCallback {
    public final PaymentRecordPresenter presenter;

    public PaymentRecordListHandler(PaymentRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(String s) {
        if (presenter.view == null) {
            return;
        }
        try {
            JSONObject json = JSON.parseObject(s);
            int code = json.getIntValue("code");
            if (code == 0) {
                // json is replaced by the inner object here, so the array and total_amount below
                // are read one level down.
                json = json.getJSONObject("data");
                JSONArray array = json.getJSONArray("data");
                // An absent total_amount gives 0 rather than an error.
                double total = json.getDoubleValue("total_amount");
                ArrayList<PaymentRecord> list = new ArrayList<>();
                // For example, a reply with three entries in data.data builds a list of three
                // records, in array order.
                for (int i = 0, size = array.size(); i < size; i++) {
                    list.add(PaymentRecord.createPaymentRecordFromJson(array.getJSONObject(i)));
                }
                presenter.view.showPaymentRecords(list, total);
            } else {
                // In this branch json is still the outer reply, so message is read from the top
                // level.
                CustomToastUtils.show(presenter.context, json.getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            CustomToastUtils.show(presenter.context, R.string.parsefail);
        }
    }
}
