/*
 * Closes the contribute dialog through cancel when the bound view is clicked, with no other
 * effect.
 */
package app.ui.dialog;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final ContributeDialog dialog;

    public CancelClickListener(ContributeDialog contributeDialog) {
        this.dialog = contributeDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.cancel();
    }
}
