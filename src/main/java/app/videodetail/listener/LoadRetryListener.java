/*
 * Retries the detail request from the loading view. It switches that view back to its loading
 * layout and repeats the same fetch with the activity's current URL, isMp flag, post id and
 * content type.
 */
package app.videodetail.listener;

import com.drabetro.client.databinding.ActivityVideoDetailBinding;
import com.drabetro.client.ui.videodetail.VideoDetailActivity;
import com.drabetro.client.view.LoadingView;

public final class LoadRetryListener implements LoadingView.OnLoadClickListener {
    public final VideoDetailActivity activity;

    @Override
    public final void onLoadClick() {
        VideoDetailActivity activity = this.activity;
        ((ActivityVideoDetailBinding) activity.binding).loadingView.setLoadingLayout();
        ((IVideoDetailPresenter) activity.presenter).fetchDetail(activity.contentUrl, activity.isMp, activity.postId, activity.contentType);
    }

    public LoadRetryListener(VideoDetailActivity videoDetailActivity) {
        this.activity = videoDetailActivity;
    }
}
