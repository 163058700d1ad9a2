/*
 * Opens CameraAlbumDialog for the release screen with pickType set to 3. It stores the dialog on
 * the activity and makes the activity its callback.
 */
package app.contribute.release;

import android.view.View;

import com.drabetro.client.ui.contribute.release.ContributeReleaseActivity;

import app.ui.dialog.CameraAlbumDialog;

public final class ReleaseMenuClickListener implements View.OnClickListener {

    private final ContributeReleaseActivity activity;

    public ReleaseMenuClickListener(ContributeReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ContributeReleaseActivity a = activity;
        // Set before the dialog appears, which distinguishes this pick from the gallery tile's
        // pickType of 1.
        a.pickType = 3;
        CameraAlbumDialog dialog = new CameraAlbumDialog(a.activity);
        a.cameraAlbumDialog = dialog;
        dialog.callback = a;
        dialog.show();
    }
}
