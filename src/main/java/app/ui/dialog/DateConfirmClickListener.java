/*
 * Turns the date picker's wheel selection into a year-month value and reloads the payment record
 * list for that month. On click it builds a Calendar from the wheel and formats it twice, once as
 * the query value and once as the label. It hands both to the fragment held by the dialog's
 * listener, then dismisses the dialog.
 */
package app.ui.dialog;

import android.view.View;

import com.drabetro.client.databinding.PaymentRecordLayoutBinding;
import com.drabetro.client.ui.paymentrecord.PaymentRecordFragment;
import app.payment.PaymentDialogCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public final class DateConfirmClickListener implements View.OnClickListener {
    public final DatePickerDialog dialog;

    public DateConfirmClickListener(DatePickerDialog datePickerDialog) {
        this.dialog = datePickerDialog;
    }

    @Override
    public final void onClick(View view) {
        DatePickerDialog datePickerDialog = this.dialog;
        Objects.requireNonNull(datePickerDialog);
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field first, so seconds and milliseconds are 0 instead of coming
        // from the current time.
        calendar.clear();
        calendar.set(1, datePickerDialog.timeWheel.getCurrentYear());
        // Calendar months are zero-based, so a wheel month of 3 becomes 2.
        calendar.set(2, datePickerDialog.timeWheel.getCurrentMonth() - 1);
        calendar.set(5, datePickerDialog.timeWheel.getCurrentDay());
        calendar.set(11, datePickerDialog.timeWheel.getCurrentHour());
        calendar.set(12, datePickerDialog.timeWheel.getCurrentMinute());
        Date date = new Date(calendar.getTimeInMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy年MM月");
        // With no listener the selection is dropped and the dialog only closes. A listener that is
        // not a PaymentDialogCallback fails the cast below.
        if (datePickerDialog.listener != null) {
            String format = simpleDateFormat.format(date);
            String displayText = displayFormat.format(date);
            PaymentRecordFragment paymentRecordFragment = ((PaymentDialogCallback) datePickerDialog.listener).fragment;
            // Paging restarts at 1 before loading, so the new month is fetched from its first
            // page.
            paymentRecordFragment.page = 1;
            paymentRecordFragment.month = format;
            paymentRecordFragment.loadRecords(format);
            ((PaymentRecordLayoutBinding) paymentRecordFragment.binding).tvDate.setText(displayText);
        }
        datePickerDialog.dismiss();
    }
}
