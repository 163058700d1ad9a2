/*
 * Forwards Cancel clicks to the dialog's buttonListener, looked up on each click. It does nothing
 * when none is set and never dismisses the dialog itself.
 */
package app.video.widget.listeners;

import android.view.View;

public class DialogCancelClickListener implements View.OnClickListener {
    public final CommonVideoDialog dialog;

    public DialogCancelClickListener(CommonVideoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.buttonListener != null) {
            dialog.buttonListener.OnCancelBtnClicked(v);
        }
    }
}
