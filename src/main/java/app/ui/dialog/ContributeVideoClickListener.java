/*
 * Starts the contribute release screen from the dialog's context with type code 3 and a null third
 * argument, then cancels the owning dialog.
 */
package app.ui.dialog;

import android.view.View;

import com.drabetro.client.ui.contribute.release.ContributeReleaseActivity;
import com.drabetro.client.utils.ActivityUtils;

public final class ContributeVideoClickListener implements View.OnClickListener {
    public final ContributeDialog dialog;

    public ContributeVideoClickListener(ContributeDialog contributeDialog) {
        this.dialog = contributeDialog;
    }

    @Override
    public final void onClick(View view) {
        ContributeDialog contributeDialog = this.dialog;
        ActivityUtils.startContributeReleaseActivity(contributeDialog.context, 3, null);
        // The cancel comes after the launch, which has already read the dialog's context.
        contributeDialog.cancel();
    }
}
