/*
 * Opens the order screen for a tapped payment record. It puts an order id and the current tab into
 * an Intent and starts it through the common activity starter with the value 5.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabetro.client.data.model.PaymentRecord;
import com.drabetro.client.ui.paymentrecord.PaymentRecordFragment;
import com.drabetro.client.utils.ActivityUtils;

public final class PaymentRecordItemClickListener implements OnItemClickListener {
    public final PaymentRecordFragment fragment;

    public PaymentRecordItemClickListener(PaymentRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // On tab 0 the record's order_number is sent as orderId; on any other tab order_id is
        // sent, so the receiver must read the id according to mTab.
        if (fragment.tabType == 0) {
            intent.putExtra("orderId", ((PaymentRecord) adapter.getData().get(position)).order_number);
        } else {
            intent.putExtra("orderId", ((PaymentRecord) adapter.getData().get(position)).order_id);
        }
        // The tab value travels with the id so the opened screen can tell which kind of id it got.
        intent.putExtra("mTab", fragment.tabType);
        ActivityUtils.startCommonActivity(fragment.getContext(), intent, 5);
    }
}
