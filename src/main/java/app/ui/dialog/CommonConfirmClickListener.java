/*
 * Handles the right button of CommonDialog: it calls onConfirm on confirmCallback if one is set,
 * then closes the dialog.
 */
package app.ui.dialog;

import android.view.View;

public final class CommonConfirmClickListener implements View.OnClickListener {
    public final CommonDialog dialog;

    public CommonConfirmClickListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        CommonDialog.CommonConfirmCallback callback = dialog.confirmCallback;
        if (callback != null) {
            callback.onConfirm();
        }
        dialog.cancel();
    }
}
