/*
 * View side of payment records: it shows a page of records with their total amount, or the detail
 * of one record.
 */
package app.payment;

import com.drabetro.client.data.model.PaymentRecord;

import java.util.List;

import app.common.mvp.DialogCallback;

public interface PaymentRecordView extends DialogCallback {
    void showPaymentRecords(List<PaymentRecord> list, double total);

    void showPaymentDetail(PaymentRecord record);
}
