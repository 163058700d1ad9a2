/*
 * Holds the release activity for a CommonDialog callback and adds no methods beyond those of the
 * interface.
 */
package app.contribute.release;

import com.drabetro.client.ui.contribute.release.ContributeReleaseActivity;

import app.ui.dialog.CommonDialog;

public final class ReleaseCallbackListener implements CommonDialog.CommonDialogCallback {

    public final ContributeReleaseActivity activity;

    public ReleaseCallbackListener(ContributeReleaseActivity activity) {
        this.activity = activity;
    }
}
