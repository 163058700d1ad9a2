/*
 * Opens the share dialog for the current live item, building ShareParams from the activity's link,
 * title, thumbnail, post id and content type.
 */
package app.live.detail;

import android.view.View;

import com.drabetro.client.ui.live.detail.LiveDetailActivity;
import com.drabetro.client.ui.share.ShareParams;
import com.drabetro.client.utils.ShareHelper;

public final class ShareClickListener implements View.OnClickListener {
    public final LiveDetailActivity activity;

    @Override
    public final void onClick(View view) {
        LiveDetailActivity activity = this.activity;
        // The values are read at click time, so a later change to these activity fields appears in
        // the next share. The poster button stays visible and a report button is added.
        ShareParams shareParams = new ShareParams.Builder()
                .shareUrl(activity.linkUrl)
                .hidePosterBtn(false)
                .title(activity.title)
                .thumb(activity.thumb)
                .id(activity.postId)
                .contentType(activity.contentType)
                .hasReportBtn(true)
                .build();
        ShareHelper.getInstance(activity.activity).showShareDialog(activity.activity, shareParams);
    }

    public ShareClickListener(LiveDetailActivity activity) {
        this.activity = activity;
    }
}
