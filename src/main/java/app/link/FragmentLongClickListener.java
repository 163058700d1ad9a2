/*
 * On a long press inside the link fragment's web view, offers to save a pressed image. The image's
 * extra is stored in the fragment's pageType for the later save step. It is cleared first, so a
 * press elsewhere leaves no stale value.
 */
package app.link;

import android.view.View;
import android.webkit.WebView;

import com.drabetro.client.ui.link.LinkFragment;

import app.ui.dialog.CameraAlbumDialog;

public final class FragmentLongClickListener implements View.OnLongClickListener {
   public final LinkFragment fragment;

   @Override
   public final boolean onLongClick(View view) {
      LinkFragment host = this.fragment;
      host.pageType = null;
      WebView.HitTestResult result = host.webView.getHitTestResult();
      // 5 is WebView.HitTestResult.IMAGE_TYPE
      if (5 == result.getType()) {
         host.pageType = result.getExtra();
         CameraAlbumDialog dialog = new CameraAlbumDialog(host.hostActivity);
         dialog.saveMode = true;
         dialog.callback = new FragmentPermissionCallback(host, dialog);
         dialog.show();
      }

      // Returning false leaves the long press unconsumed, so the web view's own handling still
      // runs.
      return false;
   }

   public FragmentLongClickListener(LinkFragment fragment) {
      this.fragment = fragment;
   }
}
