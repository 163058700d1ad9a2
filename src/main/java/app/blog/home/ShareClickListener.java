/*
 * Opens the share dialog for the home page's account when tapped, using its logo, name and share
 * link. The parameters mark the content as "mp" with type 7, hide the poster button and the link,
 * and show the reporter card. The entity itself is also passed on to ShareHelper.
 */
package app.blog.home;

import android.view.View;

import com.drabetro.client.ui.blog.main.PersonalHomePageActivity;
import com.drabetro.client.ui.share.ShareParams;
import com.drabetro.client.utils.ShareHelper;

public final class ShareClickListener implements View.OnClickListener {
    public final PersonalHomePageActivity activity;

    public ShareClickListener(PersonalHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PersonalHomePageActivity thiz = this.activity;
        // Until the home page is loaded the tap does nothing.
        if (thiz.homePage != null) {
            ShareParams params = new ShareParams.Builder()
                    .thumb(thiz.homePage.mpLogo)
                    .title(thiz.homePage.mpName)
                    .contentType("mp")
                    .isMp(true)
                    .type(7)
                    .shareUrl(thiz.homePage.shareLink)
                    .hidePosterBtn(true)
                    .hideLink(true)
                    .showReporterCard(true)
                    .build();
            ShareHelper.getInstance(thiz.activity).showShareDialog(thiz.activity, params, thiz.homePage);
        }
    }
}
