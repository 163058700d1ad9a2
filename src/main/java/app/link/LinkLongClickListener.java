/*
 * Offers a save dialog when an image in the link activity's web view is long pressed. The image's
 * extra is kept in the activity's extra field for the later save. The field is reset before each
 * hit test, so non-image presses leave nothing pending.
 */
package app.link;

import android.view.View;
import android.webkit.WebView;

import com.drabetro.client.ui.link.BaseLinkActivity;

import app.ui.dialog.CameraAlbumDialog;

public final class LinkLongClickListener implements View.OnLongClickListener {
   public final BaseLinkActivity activity;

   @Override
   public final boolean onLongClick(View view) {
      BaseLinkActivity host = this.activity;
      host.extra = null;
      WebView.HitTestResult result = host.webView.getHitTestResult();
      // 5 is WebView.HitTestResult.IMAGE_TYPE
      if (5 == result.getType()) {
         host.extra = result.getExtra();
         CameraAlbumDialog dialog = new CameraAlbumDialog(host.activity);
         dialog.saveMode = true;
         dialog.callback = new LinkPermissionCallback(host, dialog);
         dialog.show();
      }

      // Not consuming the event lets the web view continue its default long press handling.
      return false;
   }

   public LinkLongClickListener(BaseLinkActivity activity) {
      this.activity = activity;
   }
}
