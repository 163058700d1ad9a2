/*
 * Closes the date picker with dismiss on click and leaves the payment record list and the listener
 * untouched.
 */
package app.ui.dialog;

import android.view.View;

public final class DatePickerCancelClickListener implements View.OnClickListener {
    public final DatePickerDialog dialog;

    public DatePickerCancelClickListener(DatePickerDialog datePickerDialog) {
        this.dialog = datePickerDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
