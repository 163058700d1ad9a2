/*
 * Builds share parameters for an atlas post and opens the share dialog. The link, id and title
 * come from the detail given at construction. The report-button flag, isMp flag and thumbnail come
 * from the activity.
 */
package app.atlas;

import android.view.View;

import com.drabetro.client.data.model.NewsDetailEntity;
import com.drabetro.client.ui.atlas.AtlasActivity;
import com.drabetro.client.ui.share.ShareParams;
import com.drabetro.client.utils.Helper.ReportHelper;
import com.drabetro.client.utils.ShareHelper;

public final class AtlasShareClickListener implements View.OnClickListener {
    public final AtlasActivity activity;
    public final NewsDetailEntity detail;

    public AtlasShareClickListener(AtlasActivity activity, NewsDetailEntity detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public final void onClick(View v) {
        // A null detail makes the click do nothing.
        if (detail != null) {
            // Content type is fixed to "image". ReportHelper decides whether a report button
            // appears, based on the activity's newsDetail content type.
            ShareParams shareParams = new ShareParams.Builder()
                    .shareUrl(detail.shareLink)
                    .hasReportBtn(ReportHelper.showReportBtn(activity.newsDetail.contentType))
                    .id(detail.postId)
                    .isMp(activity.detailParams.isMp)
                    .contentType("image")
                    .title(detail.title)
                    .thumb(activity.detailParams.thumb)
                    .build();
            ShareHelper.getInstance(activity.activity).showShareDialog(activity.activity, shareParams);
        }
    }
}
