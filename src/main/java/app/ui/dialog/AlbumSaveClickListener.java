/*
 * Handles the save choice in CameraAlbumDialog: it reports source 2 to the callback if one is set,
 * then closes the dialog.
 */
package app.ui.dialog;

import android.view.View;

public final class AlbumSaveClickListener implements View.OnClickListener {
    public final CameraAlbumDialog dialog;

    public AlbumSaveClickListener(CameraAlbumDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        CameraAlbumDialog.CameraAlbumCallback callback = dialog.callback;
        if (callback != null) {
            callback.onSourceSelected(2);
        }
        dialog.cancel();
    }
}
