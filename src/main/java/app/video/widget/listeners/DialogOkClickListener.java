/*
 * Forwards OK clicks to the dialog's buttonListener, looked up on each click. It does nothing when
 * none is set and never dismisses the dialog itself.
 */
package app.video.widget.listeners;

import android.view.View;

public class DialogOkClickListener implements View.OnClickListener {
    public final CommonVideoDialog dialog;

    public DialogOkClickListener(CommonVideoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.buttonListener != null) {
            dialog.buttonListener.OnOkBtnClicked(v);
        }
    }
}
