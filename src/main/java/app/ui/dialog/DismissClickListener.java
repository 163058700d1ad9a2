/*
 * Cancels the contribute dialog on click, with the same body as the cancel listener for that
 * dialog type.
 */
package app.ui.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final ContributeDialog dialog;

    public DismissClickListener(ContributeDialog contributeDialog) {
        this.dialog = contributeDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.cancel();
    }
}
