/*
 * Receives the raw reply of a vote request and reports it to the news view through showLikeResult.
 * The dialog is closed first. Code 0 then reports true and anything else reports false, both with
 * a null second argument. Nothing runs when the presenter's view is gone.
 */
package app.news;

import com.alibaba.fastjson.JSON;
import com.drabetro.client.ui.news.NewsPresenter;

import app.api.VoteService;
import app.common.mvp.DialogCallback;

/**
 * Reports the result of a like request to the news view.
 */
public final class NewsLikeResultCallback implements VoteService.VoteListener {
    public final NewsPresenter presenter;

    public NewsLikeResultCallback(NewsPresenter newsPresenter) {
        this.presenter = newsPresenter;
    }

    @Override
    public final void onResult(String str) {
        NewsPresenter newsPresenter = this.presenter;
        DialogCallback newsView = newsPresenter.view;
        if (newsView != null) {
            // The dialog is cancelled on every path while the view exists.
            newsView.onCancel();
            try {
                // A missing "code" reads as 0 and counts as success.
                if (JSON.parseObject(str).getIntValue("code") == 0) {
                    newsPresenter.view.showLikeResult(true, null);
                    // Returning here keeps the failure call below from running after a success.
                    return;
                }
            } catch (Exception e) {
                // After the trace is printed, control falls through to the failure report.
                e.printStackTrace();
            }
            // Any other code or any exception reports failure. The TaskTip is always null.
            newsPresenter.view.showLikeResult(false, null);
        }
    }
}
