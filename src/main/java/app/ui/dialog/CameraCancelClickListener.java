/*
 * Handles cancel in CameraAlbumDialog: it reports -1 to the callback if one is set, then closes
 * the dialog, so the caller hears of the cancel before the dismissal.
 */
package app.ui.dialog;

import android.view.View;

public final class CameraCancelClickListener implements View.OnClickListener {
    public final CameraAlbumDialog dialog;

    public CameraCancelClickListener(CameraAlbumDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        CameraAlbumDialog.CameraAlbumCallback callback = dialog.callback;
        if (callback != null) {
            callback.onSourceSelected(-1);
        }
        dialog.cancel();
    }
}
