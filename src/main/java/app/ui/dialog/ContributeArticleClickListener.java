/*
 * Starts the contribute release screen from the dialog's context with type code 1 and a null third
 * argument, then cancels the dialog that owns this listener.
 */
package app.ui.dialog;

import android.view.View;

import com.drabetro.client.ui.contribute.release.ContributeReleaseActivity;
import com.drabetro.client.utils.ActivityUtils;

public final class ContributeArticleClickListener implements View.OnClickListener {
    public final ContributeDialog dialog;

    public ContributeArticleClickListener(ContributeDialog contributeDialog) {
        this.dialog = contributeDialog;
    }

    @Override
    public final void onClick(View view) {
        ContributeDialog contributeDialog = this.dialog;
        ActivityUtils.startContributeReleaseActivity(contributeDialog.context, 1, null);
        // The cancel comes after the launch, which has already read the dialog's context.
        contributeDialog.cancel();
    }
}
