/*
 * On click, builds a date picker on the fragment's host activity, sets a callback tied to the
 * fragment as its listener, and shows the dialog.
 */
package app.payment;

import android.view.View;

import com.drabetro.client.ui.paymentrecord.PaymentRecordFragment;

import app.ui.dialog.DatePickerDialog;

public final class PaymentDialogOpenListener implements View.OnClickListener {
    public final PaymentRecordFragment fragment;

    public PaymentDialogOpenListener(PaymentRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DatePickerDialog dataPickerDialog = new DatePickerDialog(fragment.hostActivity);
        // The listener is set before show, so any pick made in the dialog already has a path back
        // to the fragment.
        dataPickerDialog.listener = new PaymentDialogCallback(fragment);
        dataPickerDialog.show();
    }
}
