/*
 * Retry handler for the manuscript detail loading view. It switches the view back to its loading
 * layout and asks the presenter to reload the detail, using the content path plus the isMp flag,
 * post id and content type from detailParams.
 */
package app.manuscript.ui;

import com.drabetro.client.ui.article.ManuscriptDetailActivity;
import com.drabetro.client.ui.atlas.ManuscriptDetailContract;
import com.drabetro.client.view.LoadingView;

public final class ManuscriptLoadClickListener implements LoadingView.OnLoadClickListener {
    public final ManuscriptDetailActivity activity;

    public ManuscriptLoadClickListener(ManuscriptDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadClick() {
        activity.binding.loadingView.setLoadingLayout();
        ((ManuscriptDetailContract.IManuscriptDetailPresenter) activity.presenter).loadDetail(activity.contentPath, activity.detailParams.isMp, activity.detailParams.postId, activity.detailParams.contentType);
    }
}
