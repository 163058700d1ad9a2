/*
 * Handles the camera choice in CameraAlbumDialog: it closes the dialog first, then reports source
 * 0 to the callback if one is set.
 */
package app.ui.dialog;

import android.view.View;

public final class CameraClickListener implements View.OnClickListener {
    public final CameraAlbumDialog dialog;

    public CameraClickListener(CameraAlbumDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.cancel();
        CameraAlbumDialog.CameraAlbumCallback callback = dialog.callback;
        if (callback != null) {
            callback.onSourceSelected(0);
        }
    }
}
