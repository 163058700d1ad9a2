/*
 * Switches the payment records screen to tab 0: it resets paging to page 1, restyles the tabs, and
 * reloads records for the fragment's current month.
 */
package app.payment;

import android.view.View;

import com.drabetro.client.ui.paymentrecord.PaymentRecordFragment;

public final class PaymentFirstTabClickListener implements View.OnClickListener {
    public final PaymentRecordFragment fragment;

    public PaymentFirstTabClickListener(PaymentRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The page and tab are set before loading, so the reload starts at the first page of the
        // newly chosen tab.
        fragment.page = 1;
        fragment.tabType = 0;
        fragment.updateTabStyle();
        fragment.loadRecords(fragment.month);
    }
}
