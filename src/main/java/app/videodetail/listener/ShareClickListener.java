/*
 * Builds share parameters from the loaded detail (link, brief, content type, thumbnail, title, id
 * and isMp) and opens the share dialog. A click before the detail loads does nothing.
 */
package app.videodetail.listener;

import android.view.View;

import com.drabetro.client.ui.share.ShareParams;
import com.drabetro.client.ui.videodetail.VideoDetailActivity;
import com.drabetro.client.utils.Helper.ReportHelper;
import com.drabetro.client.utils.ShareHelper;

public final class ShareClickListener implements View.OnClickListener {
    public final VideoDetailActivity activity;

    @Override
    public final void onClick(View view) {
        VideoDetailActivity activity = this.activity;
        if (activity.newsDetail != null) {
            // Whether the report button appears depends on the activity's content type, not on the
            // detail's own content type passed above.
            ShareParams shareParams = new ShareParams.Builder()
                    .shareUrl(activity.newsDetail.shareLink)
                    .desc(activity.newsDetail.brief)
                    .contentType(activity.newsDetail.contentType)
                    .thumb(activity.newsDetail.thumb)
                    .title(activity.newsDetail.title)
                    .id(activity.newsDetail.postId)
                    .isMp(activity.newsDetail.mp)
                    .hasReportBtn(ReportHelper.showReportBtn(activity.contentType))
                    .build();

            // The dialog comes from a ShareHelper instance obtained for the activity.
            ShareHelper.getInstance(activity.activity).showShareDialog(activity.activity, shareParams);
        }
    }

    public ShareClickListener(VideoDetailActivity videoDetailActivity) {
        this.activity = videoDetailActivity;
    }
}
