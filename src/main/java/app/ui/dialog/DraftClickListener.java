/*
 * Opens the draft screen from the contribute dialog's context, then cancels the dialog, so the
 * context is read before the dialog closes.
 */
package app.ui.dialog;

import android.view.View;

import com.drabetro.client.utils.ActivityUtils;

public final class DraftClickListener implements View.OnClickListener {
    public final ContributeDialog dialog;

    public DraftClickListener(ContributeDialog contributeDialog) {
        this.dialog = contributeDialog;
    }

    @Override
    public final void onClick(View view) {
        ContributeDialog contributeDialog = this.dialog;
        ActivityUtils.startDraftActivity(contributeDialog.context);
        contributeDialog.cancel();
    }
}
