/*
 * Tap listener that takes the user from ContributeDialog to the contribute release screen. It
 * holds the dialog only to reach its context and to cancel it after the start call.
 */
package app.ui.dialog;

import android.view.View;

import com.drabetro.client.utils.ActivityUtils;

public final class ContributeGalleryClickListener implements View.OnClickListener {
    public final ContributeDialog dialog;

    public ContributeGalleryClickListener(ContributeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Starts the release screen with argument 2 and no draft id, then closes the sheet.
        ActivityUtils.startContributeReleaseActivity(dialog.context, 2, null);
        dialog.cancel();
    }
}
