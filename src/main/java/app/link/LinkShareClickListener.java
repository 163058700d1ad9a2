/*
 * Opens the share dialog for the link activity's page, building ShareParams on the first tap and
 * caching them. Later taps reuse host.shareParams, so the URL and title read from the web view are
 * those from the first tap. Nothing happens while the activity has no web view.
 */
package app.link;

import android.text.TextUtils;
import android.view.View;

import com.drabetro.client.ui.link.LinkActivity;
import com.drabetro.client.ui.share.ShareParams;
import com.drabetro.client.utils.Helper.ReportHelper;
import com.drabetro.client.utils.ShareHelper;

public final class LinkShareClickListener implements View.OnClickListener {
   public final LinkActivity activity;

   @Override
   public final void onClick(View view) {
      LinkActivity host = this.activity;
      if (host.webView != null) {
         if (host.shareParams == null) {
            ShareParams.Builder builder = new ShareParams.Builder();
            String url;
            // An explicit shareLink wins; an empty or null one falls back to the web view's
            // current URL.
            if (TextUtils.isEmpty(host.shareLink)) {
               url = host.webView.getUrl();
            } else {
               url = host.shareLink;
            }

            builder = builder.shareUrl(url).hidePosterBtn(false);
            String title;
            if (host.webView == null) {
               title = host.title;
            } else if ("cloud_form".equals(host.contentType)) {
               if (TextUtils.isEmpty(host.title)) {
                  title = host.webView.getTitle();
               } else {
                  title = host.title;
               }
            } else if (!TextUtils.isEmpty(host.webView.getTitle())) {
               title = host.webView.getTitle();
            } else {
               title = host.title;
            }

            builder = builder.title(title);
            String thumb;
            if (!TextUtils.isEmpty(host.thumb)) {
               thumb = host.thumb;
            } else {
               // An empty thumb is passed instead of null when none is set.
               thumb = "";
            }

            // Whether the report button appears depends on the content type, via ReportHelper; the
            // post id travels with the parameters.
            builder = builder.thumb(thumb).hasReportBtn(ReportHelper.showReportBtn(host.contentType)).id(host.postId);
            host.shareParams = builder.contentType(host.contentType).build();
         }

         ShareHelper.getInstance(host.activity).showShareDialog(host.activity, host.shareParams);
      }

   }

   public LinkShareClickListener(LinkActivity activity) {
      this.activity = activity;
   }
}
