/*
 * Receives the server reply to a follow or unfollow request, hides the loading dialog, and tells
 * the view whether the reply's code was 0, together with the follow type given at construction.
 */
package app.search.listener;

import com.alibaba.fastjson.JSON;
import com.drabetro.client.ui.search.SearchPresenter;

import app.api.SearchService;
import app.common.mvp.DialogCallback;

public final class FollowResultCallback implements SearchService.SearchListener {
    public final SearchPresenter searchPresenter;
    /**
     * Passed unchanged to showFollowResult, so the view knows which action the result belongs to.
     */
    public final int followType;

    public FollowResultCallback(SearchPresenter searchPresenter, int i) {
        this.searchPresenter = searchPresenter;
        this.followType = i;
    }

    @Override
    public final void onResult(String str) {
        DialogCallback callback = searchPresenter.view;
        // When the view is null, the reply is dropped without touching the UI.
        if (callback != null) {
            callback.hideLoading();
            try {
                if (JSON.parseObject(str).getIntValue("code") == 0) {
                    searchPresenter.view.showFollowResult(followType, true);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached for a nonzero code or any parse failure, e.g. a body that is not JSON.
            searchPresenter.view.showFollowResult(followType, false);
        }
    }
}
