/*
 * Delivers search results to the view. It cancels the pending dialog and parses the reply. On code
 * 0 it passes a SearchEntity built from "data" to showSearchResult; in every other case it passes
 * null.
 */
package app.search.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.SearchEntity;
import com.drabetro.client.ui.search.SearchPresenter;
import com.drabetro.client.utils.CustomToastUtils;

import app.api.SearchService;
import app.common.mvp.DialogCallback;

public final class SearchResultCallback implements SearchService.SearchListener {
    public final SearchPresenter searchPresenter;

    public SearchResultCallback(SearchPresenter searchPresenter) {
        this.searchPresenter = searchPresenter;
    }

    @Override
    public final void onResult(String str) {
        try {
            DialogCallback callback = searchPresenter.view;
            if (callback == null) {
                return;
            }
            // onCancel is called here, while the follow and suggestion callbacks call hideLoading.
            callback.onCancel();
            JSONObject object = JSON.parseObject(str);
            if (object.getIntValue("code") == 0) {
                SearchEntity entity = SearchEntity.createSearchEntityFromJson(object.getJSONObject("data"));
                searchPresenter.view.showSearchResult(entity);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            CustomToastUtils.show(searchPresenter.context, str);
        }
        // Reached for a nonzero code or after an exception; the view gets null in both cases, so
        // the argument alone cannot tell them apart.
        searchPresenter.view.showSearchResult(null);
    }
}
