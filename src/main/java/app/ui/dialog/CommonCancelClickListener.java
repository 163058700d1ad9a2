/*
 * Handles the left button of CommonDialog: if cancelCallback is set, it must be a
 * ReleaseCallbackListener, and that listener's activity is finished; the dialog is closed
 * afterwards either way.
 */
package app.ui.dialog;

import android.view.View;

import app.contribute.release.ReleaseCallbackListener;

public final class CommonCancelClickListener implements View.OnClickListener {
    public final CommonDialog dialog;

    public CommonCancelClickListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        CommonDialog.CommonDialogCallback callback = dialog.cancelCallback;
        if (callback != null) {
            ((ReleaseCallbackListener) callback).activity.finish();
        }
        dialog.cancel();
    }
}
