/*
 * Parses a payment record list reply whose records sit in a top-level data array and whose total
 * sits under totalAmount. On code 0, each array element becomes a record, and the list and total
 * go to the view. A nonzero code shows the server message as a toast, and any exception shows a
 * parse-failure toast.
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

public final class PaymentRecordListCamelHandler implements DataApi.DataCallback {
    public final PaymentRecordPresenter presenter;

    public PaymentRecordListCamelHandler(PaymentRecordPresenter presenter) {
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
                JSONArray array = json.getJSONArray("data");
                // getDoubleValue gives 0 when totalAmount is absent, so a reply without a total
                // still shows its list.
                double total = json.getDoubleValue("totalAmount");
                ArrayList<PaymentRecord> list = new ArrayList<>();
                // A missing data array makes array null, so reading its size throws and the
                // parse-failure toast appears.
                for (int i = 0, size = array.size(); i < size; i++) {
                    list.add(PaymentRecord.createPaymentRecordFromJson(array.getJSONObject(i)));
                }
                // An empty array still reaches the view, as an empty list with its total.
                presenter.view.showPaymentRecords(list, total);
            } else {
                CustomToastUtils.show(presenter.context, json.getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            CustomToastUtils.show(presenter.context, R.string.parsefail);
        }
    }
}
