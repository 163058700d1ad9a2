/*
 * When tapped, closes the SignHintDialog it was built with and calls no callback.
 */
package app.ui.dialog;

import android.view.View;

public final class DialogCancelListener implements View.OnClickListener {
    public final SignHintDialog dialog;

    public DialogCancelListener(SignHintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.cancel();
    }
}
