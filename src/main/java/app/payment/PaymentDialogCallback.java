/*
 * Links a date picker dialog back to the payment record fragment it was opened from, by keeping a
 * reference to that fragment.
 */
package app.payment;

import com.drabetro.client.ui.paymentrecord.PaymentRecordFragment;

import app.ui.dialog.DatePickerDialog;

public final class PaymentDialogCallback implements DatePickerDialog.DatePickerListener {
    public final PaymentRecordFragment fragment;

    public PaymentDialogCallback(PaymentRecordFragment fragment) {
        this.fragment = fragment;
    }
}
