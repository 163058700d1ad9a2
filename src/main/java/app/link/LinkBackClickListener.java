/*
 * Back button for the link activity. When showBackFlag is the string "true", it steps back through
 * the web view's history. Otherwise, or when there is no web view or no earlier page, it finishes
 * the activity.
 */
package app.link;

import android.view.View;
import android.webkit.WebView;

import com.drabetro.client.ui.link.LinkActivity;

public final class LinkBackClickListener implements View.OnClickListener {
   public final LinkActivity activity;

   @Override
   public final void onClick(View view) {
      LinkActivity host = this.activity;
      if ("true".equals(host.showBackFlag)) {
         WebView webView = host.webView;
         boolean canGoBack;
         if (webView != null && webView.canGoBack()) {
            canGoBack = true;
         } else {
            canGoBack = false;
         }

         if (canGoBack) {
            host.webView.goBack();
            return;
         }
      }

      // Reached when the flag is anything but "true" (including null) or when there is no history
      // to go back to.
      host.finish();
   }

   public LinkBackClickListener(LinkActivity activity) {
      this.activity = activity;
   }
}
