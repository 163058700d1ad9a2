/*
 * Builds share parameters from the grid item's news entity and shows the share dialog from the
 * grid view's context.
 */
package app.ui.listener;

import android.view.View;
import android.widget.LinearLayout;

import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.ui.share.ShareParams;
import com.drabetro.client.utils.Helper.ReportHelper;
import com.drabetro.client.utils.ShareHelper;
import com.drabetro.client.view.NewsGridItemView;

import java.util.Objects;

public final class NewsGridShareClickListener implements View.OnClickListener {
    public final NewsGridItemView view;

    public final NewsItemEntity item;

    @Override
    public final void onClick(View it) {
        LinearLayout layout = this.view;
        NewsItemEntity item = this.item;
        Objects.requireNonNull(layout);
        // The report button appears only when the report helper allows it for this content type.
        // The other fields copy the link, title, content type, post id, mp and thumbnail straight
        // from the item.
        ShareParams params = new ShareParams.Builder().shareUrl(item.shareLink).title(item.title).contentType(item.contentType)
                .id(item.postId).isMp(item.mp).hasReportBtn(ReportHelper.showReportBtn(item.contentType)).thumb(item.thumb).build();
        ShareHelper.getInstance(layout.getContext()).showShareDialog(layout.getContext(), params);
    }

    public NewsGridShareClickListener(NewsGridItemView view, NewsItemEntity item) {
        this.view = view;
        this.item = item;
    }
}
