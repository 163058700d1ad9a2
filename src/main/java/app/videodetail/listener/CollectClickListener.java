/*
 * Toggles the bookmark state of the loaded content when its button is clicked, and sends users who
 * are not logged in to login instead.
 */
package app.videodetail.listener;

import android.view.View;

import com.drabetro.client.data.model.NewsDetailEntity;
import com.drabetro.client.ui.videodetail.VideoDetailActivity;
import com.drabetro.client.utils.AccountUtils;

import d.b.a.LoginHelper;

public final class CollectClickListener implements View.OnClickListener {
    public final VideoDetailActivity activity;

    @Override
    public final void onClick(View view) {
        VideoDetailActivity activity = this.activity;
        // Clicks before the detail has loaded do nothing.
        if (activity.newsDetail != null) {
            if (!AccountUtils.isLogin(activity.activity)) {
                LoginHelper.startLogin(activity.activity);
                return;
            }
            IVideoDetailPresenter presenter = (IVideoDetailPresenter) activity.presenter;
            String url = activity.collectionUrl;
            NewsDetailEntity newsDetailEntity = activity.newsDetail;
            // The requested state is the inverse of isCollection, so a click on a bookmarked item
            // asks for removal and a click on an unbookmarked one asks to add it.
            presenter.collectNews(url, newsDetailEntity.mp, !newsDetailEntity.isCollection, newsDetailEntity.postId);
        }
    }

    public CollectClickListener(VideoDetailActivity videoDetailActivity) {
        this.activity = videoDetailActivity;
    }
}
