/*
 * Sends a like or unlike request for the loaded content, asking for the opposite of its current
 * isLiked flag.
 */
package app.videodetail.listener;

import android.view.View;

import com.drabetro.client.data.model.NewsDetailEntity;
import com.drabetro.client.ui.videodetail.VideoDetailActivity;

public final class LikeClickListener implements View.OnClickListener {
    public final VideoDetailActivity activity;

    @Override
    public final void onClick(View view) {
        VideoDetailActivity activity = this.activity;
        NewsDetailEntity newsDetailEntity = activity.newsDetail;
        // Clicks before the detail has loaded do nothing. Unlike bookmarking, no login check is
        // made, and the fourth argument is always false.
        if (newsDetailEntity != null) {
            ((IVideoDetailPresenter) activity.presenter).likeNews(activity.starUrl, newsDetailEntity.mp, !newsDetailEntity.isLiked, false, newsDetailEntity.postId);
        }
    }

    public LikeClickListener(VideoDetailActivity videoDetailActivity) {
        this.activity = videoDetailActivity;
    }
}
