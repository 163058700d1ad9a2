/*
 * Acts on the option picked in the activity's save dialog. Option 2 saves the stored image,
 * straight away from API 29 on, or after a write permission request on older versions. Any other
 * option drops the stored image extra.
 */
package app.link;

import android.os.Build;

import com.drabetro.client.ui.link.BaseLinkActivity;

import app.ui.dialog.CameraAlbumDialog;

public final class LinkPermissionCallback implements CameraAlbumDialog.CameraAlbumCallback {
   public final BaseLinkActivity activity;
   public final CameraAlbumDialog dialog;

   @Override
   public final void onSourceSelected(int source) {
      BaseLinkActivity host = this.activity;
      if (source == 2) {
         // Below Android 10 saving to shared storage needs the write permission first
         if (Build.VERSION.SDK_INT < 29) {
            host.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
         } else {
            host.saveImage(host.extra);
         }
      } else {
         // Nulling extra means the pending image is forgotten when the user picks something other
         // than saving.
         host.extra = null;
      }

   }

   public LinkPermissionCallback(BaseLinkActivity activity, CameraAlbumDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }
}
