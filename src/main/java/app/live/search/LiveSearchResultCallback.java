/*
 * Converts a search reply into a list for the view through LiveListEntity. It calls
 * showSearchResults with the entries, or with null when parsing throws.
 */
package app.live.search;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.LiveListEntity;
import com.drabetro.client.ui.live.search.LiveSearchPresenter;
import com.drabetro.common.LogUtil;

import app.api.SearchService;
import app.common.mvp.DialogCallback;

public final class LiveSearchResultCallback implements SearchService.SearchListener {

    public final LiveSearchPresenter presenter;

    @Override
    public final void onResult(String result) {
        LiveSearchPresenter presenter = this.presenter;
        DialogCallback view = presenter.view;
        // Without an attached view nothing happens, not even onCancel.
        if (view != null) {
            view.onCancel();
            try {
                JSONObject resultObj = JSON.parseObject(result);
                LiveListEntity listEntity = LiveListEntity.createLiveListEntityFromJson(resultObj);
                presenter.view.showSearchResults(listEntity.data);
            } catch (Exception e) {
                // The exception message is logged under the presenter's tag before the view
                // receives null, so showSearchResults has to accept a null list.
                LogUtil.e("LiveSearchPresenter", e.getMessage());
                presenter.view.showSearchResults(null);
            }
        }
    }

    public LiveSearchResultCallback(LiveSearchPresenter presenter) {
        this.presenter = presenter;
    }
}
