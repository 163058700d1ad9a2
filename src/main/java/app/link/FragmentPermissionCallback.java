/*
 * Handles the choice made in the save dialog opened from the link fragment. Source 2 saves the
 * image stored in pageType, directly on API 29 and up, or through the fragment's permission
 * launcher below that. Any other choice clears pageType.
 */
package app.link;

import android.os.Build;

import com.drabetro.client.ui.link.LinkFragment;

import app.ui.dialog.CameraAlbumDialog;

public final class FragmentPermissionCallback implements CameraAlbumDialog.CameraAlbumCallback {
   public final LinkFragment fragment;
   public final CameraAlbumDialog dialog;

   @Override
   public final void onSourceSelected(int source) {
      LinkFragment host = this.fragment;
      if (source == 2) {
         // Below Android 10 saving to shared storage needs the write permission first
         if (Build.VERSION.SDK_INT < 29) {
            host.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
         } else {
            host.saveImage(host.pageType);
         }
      } else {
         // Clearing drops the pending image, so nothing stays queued for saving after another
         // choice.
         host.pageType = null;
      }

   }

   public FragmentPermissionCallback(LinkFragment fragment, CameraAlbumDialog dialog) {
      this.fragment = fragment;
      this.dialog = dialog;
   }
}
